/*
 * Stores a tracked event both as an ORMLite row in table app_trace_event and as a compact Gson
 * object. Only eventKey and clientTime carry @Expose, under the JSON names k and t, while the rest
 * are marked @Exclude. projectName sits in column ref0, and nine reserved strings fill columns
 * ref1 to ref9.
 */
package com.wellevia.dfga.sdk.bean;

import com.wellevia.dfga.sdk.exclusion.Exclude;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 追踪事件
 */
@DatabaseTable(tableName = "app_trace_event")
public class TraceEvent {

    /**
     * Matches the column name of the id field, so queries can refer to that column without
     * repeating the literal.
     */
    public static final String ID = "id";

    /**
     * Assigned by the database on insert because generatedId is true; until then it keeps the int
     * default 0.
     */
    @Exclude
    @DatabaseField(columnName = "id", generatedId = true)
    public int id;

    @Expose
    @SerializedName("k")
    @DatabaseField(columnName = "eventKey")
    public String eventKey;

    @Exclude
    @DatabaseField(columnName = "ref0")
    public String projectName;

    @Exclude
    @DatabaseField(columnName = "ref1")
    public String reservedField1;

    @Exclude
    @DatabaseField(columnName = "ref2")
    public String reservedField2;

    @Exclude
    @DatabaseField(columnName = "ref3")
    public String reservedField3;

    @Exclude
    @DatabaseField(columnName = "ref4")
    public String reservedField4;

    @Exclude
    @DatabaseField(columnName = "ref5")
    public String reservedField5;

    @Exclude
    @DatabaseField(columnName = "ref6")
    public String reservedField6;

    @Exclude
    @DatabaseField(columnName = "ref7")
    public String reservedField7;

    @Exclude
    @DatabaseField(columnName = "ref8")
    public String reservedField8;

    @Exclude
    @DatabaseField(columnName = "ref9")
    public String reservedField9;

    @Expose
    @SerializedName("t")
    @DatabaseField(columnName = "timestamp")
    public String clientTime;

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

}
