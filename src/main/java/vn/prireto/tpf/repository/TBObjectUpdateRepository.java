/*
 * JPA access to object updates, paged by activity.
 */
package vn.prireto.tpf.repository;

import java.util.List;

import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBObjectUpdate;

@Repository
public interface TBObjectUpdateRepository extends JpaRepository<TBObjectUpdate, Long> {

    /**
     * Returns a List, so the Pageable only limits and sorts rows, and no total-count query runs.
     */
    List<TBObjectUpdate> findAllByTbActivityId(Long tbActivityId, Pageable pageable);

    /**
     * Matches rows whose activity id is any of the given ids, with the same paging as above.
     */
    List<TBObjectUpdate> findAllByTbActivityIdIn(List<Long> tbActivityIds, Pageable pageable);
}
