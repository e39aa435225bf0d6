/*
 * Holds the detail of one plan template, with its image lists, tags and price, as public fields
 * with plain getters and setters. Unlike PlanDetail it does not implement Serializable.
 */
package com.brimemex.focuscafe.network.resultbeans;

import java.util.List;

public class PlanTemplateDetail {
    /**
     * Both list fields may be null when unset, and their getters return the stored list objects,
     * not copies.
     */
    public List<String> bodyImages;
    /**
     * Study time, day count and recommended start time are kept as text, not numbers, so any
     * arithmetic on them needs parsing first.
     */
    public String dailyStudyTime;
    public String headImage;
    public Long id;
    public Integer lockState;
    public String planDays;
    /**
     * Boxed Double that is null when unset; as a binary floating value it may not hold a decimal
     * amount exactly.
     */
    public Double price;
    public String recommendStartTime;
    public Integer studyCount;
    public List<String> tags;
    public String title;

    public List<String> getBodyImages() {
        return bodyImages;
    }

    public String getDailyStudyTime() {
        return dailyStudyTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public Long getId() {
        return id;
    }

    public Integer getLockState() {
        return lockState;
    }

    public String getPlanDays() {
        return planDays;
    }

    public Double getPrice() {
        return price;
    }

    public String getRecommendStartTime() {
        return recommendStartTime;
    }

    public Integer getStudyCount() {
        return studyCount;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setBodyImages(List<String> bodyImages) {
        this.bodyImages = bodyImages;
    }

    public void setDailyStudyTime(String dailyStudyTime) {
        this.dailyStudyTime = dailyStudyTime;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLockState(Integer lockState) {
        this.lockState = lockState;
    }

    public void setPlanDays(String planDays) {
        this.planDays = planDays;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRecommendStartTime(String recommendStartTime) {
        this.recommendStartTime = recommendStartTime;
    }

    public void setStudyCount(Integer studyCount) {
        this.studyCount = studyCount;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
