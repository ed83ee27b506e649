/*
 * Plain holder for a reply card: an id, the help it belongs to and a creation time, filled from
 * JSON by ModelUtil's Gson and read through getters.
 */
package com.veldatro.warmup.model;

/**
 * 服务页的回复卡片
 */
public class AFHActivity {

    private String id;
    private AFHelp help;
    /**
     * Named create_time because ModelUtil's Gson has no naming policy, so the Java field name is
     * the JSON key.
     */
    private long create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AFHelp getHelp() {
        return help;
    }

    public void setHelp(AFHelp help) {
        this.help = help;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }
}
