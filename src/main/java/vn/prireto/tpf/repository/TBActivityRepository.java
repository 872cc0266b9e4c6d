/*
 * JPA access to activities; the Specification executor lets TBActivityQueryService run filters
 * built from criteria.
 */
package vn.prireto.tpf.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBActivity;

@Repository
public interface TBActivityRepository extends JpaRepository<TBActivity, Long>, JpaSpecificationExecutor<TBActivity> {
}
