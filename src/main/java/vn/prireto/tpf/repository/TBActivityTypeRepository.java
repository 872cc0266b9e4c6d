/*
 * JPA access to activity types, plus one derived lookup.
 */
package vn.prireto.tpf.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBActivityType;

@Repository
public interface TBActivityTypeRepository extends JpaRepository<TBActivityType, Long> {

    /**
     * Matches customerId and tbCropType.id, both by equality; no match gives an empty list.
     */
    List<TBActivityType> findAllByCustomerIdAndTbCropTypeId(Long customerId, Long tbCropTypeId);
}
