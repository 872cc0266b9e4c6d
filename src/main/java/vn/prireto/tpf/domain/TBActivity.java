/*
 * Maps one row of tb_activity: an execution instant, an ageDay count, and many-to-one links to its
 * activity type, its crop and the creating user. TBActivityQueryService filters these rows by crop
 * id, and TBObjectUpdate rows point back to them.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.*;

@Entity
@Table(name = "tb_activity")
public class TBActivity {

    /**
     * Identity generation makes the database assign the id on insert, so it stays null until the
     * entity is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Instant executeDate;

    private Integer ageDay;

    @ManyToOne
    private TBActivityType tbActivityType;

    @ManyToOne
    private TBCrop tbCrop;

    @ManyToOne
    private TBDetailUser createdBy;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getExecuteDate() {
        return executeDate;
    }

    public void setExecuteDate(Instant executeDate) {
        this.executeDate = executeDate;
    }

    public Integer getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(Integer ageDay) {
        this.ageDay = ageDay;
    }

    public TBActivityType getTbActivityType() {
        return tbActivityType;
    }

    public void setTbActivityType(TBActivityType tbActivityType) {
        this.tbActivityType = tbActivityType;
    }

    public TBCrop getTbCrop() {
        return tbCrop;
    }

    public void setTbCrop(TBCrop tbCrop) {
        this.tbCrop = tbCrop;
    }

    public TBDetailUser getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(TBDetailUser createdBy) {
        this.createdBy = createdBy;
    }
}
