/*
 * JPA access to sign-in accounts.
 */
package vn.prireto.tpf.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import vn.prireto.tpf.domain.TBDetailUser;

@Repository
public interface TBDetailUserRepository extends JpaRepository<TBDetailUser, Long> {

    /**
     * Exact-login lookup used by sign-in and admin seeding; the unique login keeps the result to
     * zero or one row.
     */
    Optional<TBDetailUser> findOneByLogin(String login);
}
