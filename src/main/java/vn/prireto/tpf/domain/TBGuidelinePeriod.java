/*
 * Maps tb_guideline_period, a named period with a starting day count. It is stored in the database
 * and indexed in Elasticsearch as tbguidelineperiod. A period reaches a crop only through
 * TBGuidelineDetails rows for the crop's guideline.
 */
package vn.prireto.tpf.domain;

import javax.persistence.*;

import org.springframework.data.elasticsearch.annotations.Document;

@Entity
@Table(name = "tb_guideline_period")
@Document(indexName = "tbguidelineperiod")
public class TBGuidelinePeriod {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String name;

    private Integer ageDayStart;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAgeDayStart() {
        return ageDayStart;
    }

    public void setAgeDayStart(Integer ageDayStart) {
        this.ageDayStart = ageDayStart;
    }
}
