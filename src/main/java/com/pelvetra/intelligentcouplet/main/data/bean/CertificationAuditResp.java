/*
 * Pairs one AuditUser with a list of AuditArea entries. Because this class is Serializable,
 * non-null AuditUser and list values must also be serializable, or Java serialization of a filled
 * instance fails.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;
import java.util.List;

public class CertificationAuditResp implements Serializable {

    private AuditUser users;
    private List<AuditArea> areas;

    public AuditUser getUsers() {
        return users;
    }

    public void setUsers(AuditUser users) {
        this.users = users;
    }

    public List<AuditArea> getAreas() {
        return areas;
    }

    public void setAreas(List<AuditArea> areas) {
        this.areas = areas;
    }
}
