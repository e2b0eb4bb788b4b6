/*
 * Describes one fault category by an id, an id path and a name path. All three are set together
 * through the only constructor and can be changed later by setters. Since there is no no-argument
 * constructor, every instance is built with all three values.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 实体类 故障分类
 * </pre>
 */

public class Typesbean implements Serializable{
    private String typeId;
    private String typeIdPath;
    private String typeNamePath;
    
    public Typesbean(String typeId, String typeIdPath, String typeNamePath) {
        this.typeId = typeId;
        this.typeIdPath = typeIdPath;
        this.typeNamePath = typeNamePath;
    }

    @Override
    public String toString() {
        // Builds brace-wrapped text with each value in single quotes, for example a, b, c gives
        // {typeId:'a', typeIdPath:'b', typeNamePath:'c'}. A null value prints as null, and quotes
        // inside values are not escaped.
        return "{" +
                "typeId:'"+typeId+'\''+
                ", typeIdPath:'" + typeIdPath + '\'' +
                ", typeNamePath:'" + typeNamePath + '\'' +
                '}';
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeIdPath() {
        return typeIdPath;
    }

    public void setTypeIdPath(String typeIdPath) {
        this.typeIdPath = typeIdPath;
    }

    public String getTypeNamePath() {
        return typeNamePath;
    }

    public void setTypeNamePath(String typeNamePath) {
        this.typeNamePath = typeNamePath;
    }
}
