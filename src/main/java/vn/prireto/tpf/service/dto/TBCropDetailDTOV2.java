/*
 * Extends one crop's view with cultivation dates, a seed incubation time, plant counts and
 * activity data. The base crop stays nested as a TBCropDTO rather than having its fields copied.
 * Every field starts null and is filled through setters.
 */
package vn.prireto.tpf.service.dto;

import java.time.Instant;
import java.util.List;

public class TBCropDetailDTOV2 {

    private TBCropDTO tbCropDTO;

    private Instant sowingDate;

    private Instant plantingDate;

    private Instant endOfFarmingDate;

    /**
     * A Double, so fractional values are allowed. This class does not state its unit.
     */
    private Double seedIncubationTime;

    /**
     * numberPlants and numberCurrentPlants are separate counts, and nothing here relates them.
     */
    private Integer numberPlants;

    private Integer numberCurrentPlants;

    private ActivityTimelineDTO activityTimeline;

    /**
     * This list is separate from the activities inside activityTimeline. Setting one leaves the
     * other unchanged, so code that reads both must fill both.
     */
    private List<TBActivityDTO> activities;

    public TBCropDTO getTbCropDTO() {
        return tbCropDTO;
    }

    public void setTbCropDTO(TBCropDTO tbCropDTO) {
        this.tbCropDTO = tbCropDTO;
    }

    public Instant getSowingDate() {
        return sowingDate;
    }

    public void setSowingDate(Instant sowingDate) {
        this.sowingDate = sowingDate;
    }

    public Instant getPlantingDate() {
        return plantingDate;
    }

    public void setPlantingDate(Instant plantingDate) {
        this.plantingDate = plantingDate;
    }

    public Instant getEndOfFarmingDate() {
        return endOfFarmingDate;
    }

    public void setEndOfFarmingDate(Instant endOfFarmingDate) {
        this.endOfFarmingDate = endOfFarmingDate;
    }

    public Double getSeedIncubationTime() {
        return seedIncubationTime;
    }

    public void setSeedIncubationTime(Double seedIncubationTime) {
        this.seedIncubationTime = seedIncubationTime;
    }

    public Integer getNumberPlants() {
        return numberPlants;
    }

    public void setNumberPlants(Integer numberPlants) {
        this.numberPlants = numberPlants;
    }

    public Integer getNumberCurrentPlants() {
        return numberCurrentPlants;
    }

    public void setNumberCurrentPlants(Integer numberCurrentPlants) {
        this.numberCurrentPlants = numberCurrentPlants;
    }

    public ActivityTimelineDTO getActivityTimeline() {
        return activityTimeline;
    }

    public void setActivityTimeline(ActivityTimelineDTO activityTimeline) {
        this.activityTimeline = activityTimeline;
    }

    public List<TBActivityDTO> getActivities() {
        return activities;
    }

    public void setActivities(List<TBActivityDTO> activities) {
        this.activities = activities;
    }
}
