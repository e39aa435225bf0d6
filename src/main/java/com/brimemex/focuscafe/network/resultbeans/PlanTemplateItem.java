/*
 * Holds the summary of one plan template in a list (cover image, title, day count, daily study
 * time, recommended start and lock state) as public fields with plain getters and setters.
 */
package com.brimemex.focuscafe.network.resultbeans;

public class PlanTemplateItem {
    public String coverImage;
    public String dailyStudyTime;
    /**
     * The boxed id and lockState stay null when unset, so compare or unbox them only after a null
     * check.
     */
    public Long id;
    public Integer lockState;
    /**
     * Day count and study time are text, not numbers, like the same fields in PlanTemplateDetail.
     */
    public String planDays;
    public String recommendStartTime;
    public String title;

    public String getCoverImage() {
        return coverImage;
    }

    public String getDailyStudyTime() {
        return dailyStudyTime;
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

    public String getRecommendStartTime() {
        return recommendStartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDailyStudyTime(String dailyStudyTime) {
        this.dailyStudyTime = dailyStudyTime;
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

    public void setRecommendStartTime(String recommendStartTime) {
        this.recommendStartTime = recommendStartTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
