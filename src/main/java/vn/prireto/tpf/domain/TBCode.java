/*
 * Maps tb_code: a row with an expiry instant, linked to one crop, that TBCodeDetails rows point
 * to.
 */
package vn.prireto.tpf.domain;

import java.time.Instant;

import javax.persistence.*;

@Entity
@Table(name = "tb_code")
public class TBCode {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private Instant expiredDate;

    /**
     * Nullable foreign key. JSON written for a TBCodeDetails leaves this field out of the nested
     * code.
     */
    @ManyToOne
    private TBCrop tbCrop;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Instant getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Instant expiredDate) {
        this.expiredDate = expiredDate;
    }

    public TBCrop getTbCrop() {
        return tbCrop;
    }

    public void setTbCrop(TBCrop tbCrop) {
        this.tbCrop = tbCrop;
    }
}
