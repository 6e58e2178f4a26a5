// Moxie SDK stand-in (no registry serves the SDK).
package com.moxie.client.model;

public class MxParam {
    private String taskType, userId, apiKey, phone, name, idcard;

    public String getTaskType() { return taskType; }
    public String getUserId() { return userId; }
    public String getApiKey() { return apiKey; }
    public void setTaskType(String taskType) { this.taskType = taskType; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setApiKey(String apiKey) { this.apiKey = apiKey; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setName(String name) { this.name = name; }
    public void setIdcard(String idcard) { this.idcard = idcard; }
}
