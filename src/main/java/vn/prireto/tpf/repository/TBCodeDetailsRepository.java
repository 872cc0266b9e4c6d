/*
 * JPA access to code details.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBCodeDetails;

@Repository
public interface TBCodeDetailsRepository extends JpaRepository<TBCodeDetails, Long> {

    /**
     * Empty Optional when no row has the code. The column is not unique, so more than one match
     * raises IncorrectResultSizeDataAccessException.
     */
    Optional<TBCodeDetails> findByCode(String code);
}
