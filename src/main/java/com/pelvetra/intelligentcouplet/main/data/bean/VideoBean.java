/*
 * Holds the two Strings topPage and moviesPath for one list entry. Both stay null until their
 * setters run, and nothing checks their content.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

/**
 * <pre>
 *     desc   : 可视化园区列表的实体
 * </pre>
 */
public class VideoBean {
    private String topPage;
    private String moviesPath;

    public String getTopPage() {
        return topPage;
    }

    public void setTopPage(String topPage) {
        this.topPage = topPage;
    }

    public String getMoviesPath() {
        return moviesPath;
    }

    public void setMoviesPath(String moviesPath) {
        this.moviesPath = moviesPath;
    }
}
