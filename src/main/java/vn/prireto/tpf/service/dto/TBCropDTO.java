/*
 * Carries one crop. Related records are flattened to an id plus a display name: crop type, net
 * house, area, guideline period and supplies name. It also holds the set of attached detail users.
 * TBCropDetailDTOV2 nests it as the base of its detailed view.
 */
package vn.prireto.tpf.service.dto;

import java.time.Instant;
import java.util.HashSet;
import java.util.Set;

public class TBCropDTO {

    private Long id;

    private String code;

    /**
     * status is free text, and no enum limits its values.
     */
    private String status;

    private Instant startDate;

    /**
     * ageDayStartAt and startDate are independent fields, and nothing here derives one from the
     * other.
     */
    private Integer ageDayStartAt;

    private Long tbCropTypeId;

    private Long netHouseId;

    private String netHouseName;

    /**
     * areaId and area, like netHouseId/netHouseName and tbGuidelinePeriodId/tbGuidelinePeriodName,
     * are set separately. A name can therefore be null or out of date while its id is set.
     */
    private Long areaId;

    private String area;

    private String suppliesName;

    /**
     * Starts as an empty HashSet, so the getter returns a set unless a setter passes null.
     * TBDetailUserDTO overrides neither equals nor hashCode, so the set drops only the same
     * instance added twice. Two DTOs for the same user both stay.
     */
    private Set<TBDetailUserDTO> tbDetailUsers = new HashSet<>();

    private Long tbGuidelinePeriodId;

    private String tbGuidelinePeriodName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Instant getStartDate() {
        return startDate;
    }

    public void setStartDate(Instant startDate) {
        this.startDate = startDate;
    }

    public Integer getAgeDayStartAt() {
        return ageDayStartAt;
    }

    public void setAgeDayStartAt(Integer ageDayStartAt) {
        this.ageDayStartAt = ageDayStartAt;
    }

    public Long getTbCropTypeId() {
        return tbCropTypeId;
    }

    public void setTbCropTypeId(Long tbCropTypeId) {
        this.tbCropTypeId = tbCropTypeId;
    }

    public Long getNetHouseId() {
        return netHouseId;
    }

    public void setNetHouseId(Long netHouseId) {
        this.netHouseId = netHouseId;
    }

    public String getNetHouseName() {
        return netHouseName;
    }

    public void setNetHouseName(String netHouseName) {
        this.netHouseName = netHouseName;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSuppliesName() {
        return suppliesName;
    }

    public void setSuppliesName(String suppliesName) {
        this.suppliesName = suppliesName;
    }

    public Set<TBDetailUserDTO> getTbDetailUsers() {
        return tbDetailUsers;
    }

    public void setTbDetailUsers(Set<TBDetailUserDTO> tbDetailUsers) {
        this.tbDetailUsers = tbDetailUsers;
    }

    public Long getTbGuidelinePeriodId() {
        return tbGuidelinePeriodId;
    }

    public void setTbGuidelinePeriodId(Long tbGuidelinePeriodId) {
        this.tbGuidelinePeriodId = tbGuidelinePeriodId;
    }

    public String getTbGuidelinePeriodName() {
        return tbGuidelinePeriodName;
    }

    public void setTbGuidelinePeriodName(String tbGuidelinePeriodName) {
        this.tbGuidelinePeriodName = tbGuidelinePeriodName;
    }
}
