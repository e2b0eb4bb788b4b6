/*
 * Global mutable settings: server base URL, request token and account name, plus user and project
 * ids that start empty.
 */
package com.evlenor.iot.fhh.activity.config;

public class FHHConfig {

    public static String httpUrl = "http://fhh-api.example:8080/";
    public static String httpToken = "YOUR_HTTP_TOKEN";

    public static String userId = "";

    public static String projectId = "";

    public static String account = "app-android";

}
