/*
 * Holds one plan and its list of tasks as public fields with plain getters and setters and no
 * logic of its own. Both classes implement Serializable, so a plan can be serialized together with
 * its tasks, and every field type used here (boxed numbers, String, ArrayList) is itself
 * serializable.
 */
package com.brimemex.focuscafe.network.resultbeans;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanDetail implements Serializable {
    /**
     * Numbers are boxed and stay null when unset; unboxing a null into an int throws
     * NullPointerException, so callers must check before doing arithmetic.
     */
    public Integer days;
    public Integer endTime;
    public String icon;
    public Long id;
    public String startDate;
    public Integer startTime;
    public Integer status;
    /**
     * ArrayList implements Serializable, so this field serializes with the plan; it may be null
     * when no tasks were set.
     */
    public ArrayList<TaskVoListBean> taskVoList;
    public String title;

    public Integer getDays() {
        return days;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this plan.
     */
    public ArrayList<TaskVoListBean> getTaskVoList() {
        return taskVoList;
    }

    public String getTitle() {
        return title;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes by the caller are
     * shared with this plan.
     */
    public void setTaskVoList(ArrayList<TaskVoListBean> taskVoList) {
        this.taskVoList = taskVoList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static, so a task carries no hidden reference to an enclosing PlanDetail and can be created
     * or serialized on its own.
     */
    public static class TaskVoListBean implements Serializable {
        public String content;
        /**
         * Primitive, so it reads false when unset, while the boxed fields of a task read null.
         */
        public boolean delete;
        public String endDate;
        public Integer endTime;
        public Integer flag;
        public Long id;
        public Integer priority;
        public String startDate;
        public Integer startTime;
        public Integer status;

        public String getContent() {
            return content;
        }

        public String getEndDate() {
            return endDate;
        }

        public Integer getEndTime() {
            return endTime;
        }

        public Integer getFlag() {
            return flag;
        }

        public Long getId() {
            return id;
        }

        public Integer getPriority() {
            return priority;
        }

        public String getStartDate() {
            return startDate;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public Integer getStatus() {
            return status;
        }

        public boolean isDelete() {
            return delete;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDelete(boolean delete) {
            this.delete = delete;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndTime(Integer endTime) {
            this.endTime = endTime;
        }

        public void setFlag(Integer flag) {
            this.flag = flag;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStartTime(Integer startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

}
