/*
 * Maps tb_guideline_activity, a link row pairing one guideline detail with one activity type
 * through two nullable foreign keys. Because each TBGuidelineDetails ties a guideline to a period,
 * these rows attach activity types to a guideline's period.
 */
package vn.prireto.tpf.domain;

import javax.persistence.*;

@Entity
@Table(name = "tb_guideline_activity")
public class TBGuidelineActivity {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ManyToOne
    private TBGuidelineDetails tbGuidelineDetails;

    @ManyToOne
    private TBActivityType tbActivityType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TBGuidelineDetails getTbGuidelineDetails() {
        return tbGuidelineDetails;
    }

    public void setTbGuidelineDetails(TBGuidelineDetails tbGuidelineDetails) {
        this.tbGuidelineDetails = tbGuidelineDetails;
    }

    public TBActivityType getTbActivityType() {
        return tbActivityType;
    }

    public void setTbActivityType(TBActivityType tbActivityType) {
        this.tbActivityType = tbActivityType;
    }
}
