/*
 * JPA access to crops, with Specification support.
 */
package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCrop;

@Repository
public interface TBCropRepository extends JpaRepository<TBCrop, Long>, JpaSpecificationExecutor<TBCrop> {

    /**
     * Walks the crop's user set: true only when the crop has a join row to that user id, and false
     * for an unknown crop.
     */
    boolean existsByIdAndTbDetailUsersId(Long id, Long tbDetailUserId);
}
