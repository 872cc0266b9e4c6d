/*
 * Maps tb_object_update: each row links one activity with one object parameter and carries a
 * string index. TBObjectUpdateRepository pages these rows by one activity id or a list of them.
 */
package vn.prireto.tpf.domain;

import javax.persistence.*;

@Entity
@Table(name = "tb_object_update")
public class TBObjectUpdate {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Text, so any sort on it through a Pageable compares strings: "10" comes before "9".
     */
    private String index;

    @ManyToOne
    private TBActivity tbActivity;

    @ManyToOne
    private TBObjectParameter tbObjectParameter;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public TBActivity getTbActivity() {
        return tbActivity;
    }

    public void setTbActivity(TBActivity tbActivity) {
        this.tbActivity = tbActivity;
    }

    public TBObjectParameter getTbObjectParameter() {
        return tbObjectParameter;
    }

    public void setTbObjectParameter(TBObjectParameter tbObjectParameter) {
        this.tbObjectParameter = tbObjectParameter;
    }
}
