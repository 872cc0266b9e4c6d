/*
 * JPA access to guideline periods, plus a lookup of periods by crop.
 */
package vn.prireto.tpf.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBGuidelinePeriod;

@Repository
public interface TBGuidelinePeriodRepository extends JpaRepository<TBGuidelinePeriod, Long>,
    JpaSpecificationExecutor<TBGuidelinePeriod> {

    /**
     * Joins every guideline detail to the crop with id ?1 when both point at the same guideline,
     * and returns each period once. For example, crop 5 uses guideline 2, whose details list
     * periods A, A and B, giving [A, B]. A crop with no guideline, or an unknown id, gives an
     * empty list.
     */
    @Query("select distinct details.tbGuidelinePeriod from TBGuidelineDetails details, TBCrop crop"
        + " where crop.id = ?1 and details.tbGuideline = crop.tbGuideline")
    List<TBGuidelinePeriod> findAllByCropId(Long cropId);
}
