/*
 * Maps tb_crop and is also indexed in Elasticsearch as tbcrop. Each crop holds two code strings,
 * an area, start and end instants, status text and audit columns. It links to a crop type,
 * supplies, a guideline, an entity and three users. TBCropRepository checks membership against its
 * user set, and TBGuidelinePeriodRepository follows its guideline to list periods.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.*;

import org.springframework.data.elasticsearch.annotations.Document;

@Entity
@Table(name = "tb_crop")
@Document(indexName = "tbcrop")
public class TBCrop {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Neither qrCode nor code carries a unique constraint here, so duplicate values are stored as
     * given.
     */
    private String qrCode;

    private String code;

    /**
     * Boxed Double, so an unknown area stays null rather than 0.0.
     */
    private Double areaM2;

    @ManyToOne
    private TBCropType tbCropType;

    private Instant startDate;

    private Instant endDate;

    /**
     * Free text, unlike the enum status of TBCodeDetails; nothing here limits its values.
     */
    private String status;

    private String description;

    private Integer ageDayStartAt;

    /**
     * The created, modified and deleted instants and users are plain columns set only through the
     * setters. Nothing in this class fills them in on persist or update, so callers set both the
     * instant and the user of each pair.
     */
    private Instant createdDate;

    private Instant modifiedDate;

    private Instant deletedDate;

    @ManyToOne
    private TBSupplies tbSupplies;

    /**
     * Nullable; when it is null, the period query in TBGuidelinePeriodRepository matches no
     * guideline details and returns an empty list.
     */
    @ManyToOne
    private TBGuideline tbGuideline;

    @ManyToOne
    private TBEntity tbEntity;

    @ManyToOne
    private TBDetailUser createdBy;

    @ManyToOne
    private TBDetailUser modifiedBy;

    @ManyToOne
    private TBDetailUser deletedBy;

    /**
     * Owning side of the link: each row of tb_crop_tb_detail_user pairs tb_crop_id with
     * tb_detail_user_id, and changes to this set are written when the crop is saved. The set
     * starts as an empty HashSet, so a new crop needs no null check before adding users.
     * TBDetailUser defines no equals or hashCode, so the set tells users apart by object identity.
     */
    @ManyToMany
    @JoinTable(name = "tb_crop_tb_detail_user",
        joinColumns = @JoinColumn(name = "tb_crop_id"),
        inverseJoinColumns = @JoinColumn(name = "tb_detail_user_id"))
    private Set<TBDetailUser> tbDetailUsers = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getAreaM2() {
        return areaM2;
    }

    public void setAreaM2(Double areaM2) {
        this.areaM2 = areaM2;
    }

    public TBCropType getTbCropType() {
        return tbCropType;
    }

    public void setTbCropType(TBCropType tbCropType) {
        this.tbCropType = tbCropType;
    }

    public Instant getStartDate() {
        return startDate;
    }

    public void setStartDate(Instant startDate) {
        this.startDate = startDate;
    }

    public Instant getEndDate() {
        return endDate;
    }

    public void setEndDate(Instant endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getAgeDayStartAt() {
        return ageDayStartAt;
    }

    public void setAgeDayStartAt(Integer ageDayStartAt) {
        this.ageDayStartAt = ageDayStartAt;
    }

    public Instant getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Instant createdDate) {
        this.createdDate = createdDate;
    }

    public Instant getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(Instant modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Instant getDeletedDate() {
        return deletedDate;
    }

    public void setDeletedDate(Instant deletedDate) {
        this.deletedDate = deletedDate;
    }

    public TBSupplies getTbSupplies() {
        return tbSupplies;
    }

    public void setTbSupplies(TBSupplies tbSupplies) {
        this.tbSupplies = tbSupplies;
    }

    public TBGuideline getTbGuideline() {
        return tbGuideline;
    }

    public void setTbGuideline(TBGuideline tbGuideline) {
        this.tbGuideline = tbGuideline;
    }

    public TBEntity getTbEntity() {
        return tbEntity;
    }

    public void setTbEntity(TBEntity tbEntity) {
        this.tbEntity = tbEntity;
    }

    public TBDetailUser getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(TBDetailUser createdBy) {
        this.createdBy = createdBy;
    }

    public TBDetailUser getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(TBDetailUser modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public TBDetailUser getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(TBDetailUser deletedBy) {
        this.deletedBy = deletedBy;
    }

    public Set<TBDetailUser> getTbDetailUsers() {
        return tbDetailUsers;
    }

    /**
     * Replaces the whole set, so the join rows follow the new set on save. Passing null makes
     * later getters return null.
     */
    public void setTbDetailUsers(Set<TBDetailUser> tbDetailUsers) {
        this.tbDetailUsers = tbDetailUsers;
    }
}
