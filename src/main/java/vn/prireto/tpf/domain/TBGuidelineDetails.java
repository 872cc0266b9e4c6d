/*
 * Maps tb_guideline_details, which pairs a guideline with a period. TBGuidelinePeriodRepository
 * joins these rows to a crop's guideline to list distinct periods, and TBGuidelineActivity rows
 * attach activity types to each one.
 */
package vn.prireto.tpf.domain;

import javax.persistence.*;

@Entity
@Table(name = "tb_guideline_details")
public class TBGuidelineDetails {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ManyToOne
    private TBGuideline tbGuideline;

    @ManyToOne
    private TBGuidelinePeriod tbGuidelinePeriod;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TBGuideline getTbGuideline() {
        return tbGuideline;
    }

    public void setTbGuideline(TBGuideline tbGuideline) {
        this.tbGuideline = tbGuideline;
    }

    public TBGuidelinePeriod getTbGuidelinePeriod() {
        return tbGuidelinePeriod;
    }

    public void setTbGuidelinePeriod(TBGuidelinePeriod tbGuidelinePeriod) {
        this.tbGuidelinePeriod = tbGuidelinePeriod;
    }
}
