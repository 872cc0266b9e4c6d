/*
 * Builds user DTOs from detail-user records, either for the current principal or for a page of all
 * users, all inside a read-only transaction.
 */
package vn.prireto.tpf.service;

import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.service.dto.UserDTO;

/**
 * Service class for managing users.
 */
@Service
@Transactional(readOnly = true)
public class UserService {

    private final TBDetailUserRepository tBDetailUserRepository;

    public UserService(TBDetailUserRepository tBDetailUserRepository) {
        this.tBDetailUserRepository = tBDetailUserRepository;
    }

    public Optional<UserDTO> getCurrentUserDTO() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // When the current thread's security context holds no authentication, the result is an
        // empty Optional rather than an error.
        if (authentication == null) {
            return Optional.empty();
        }
        // The principal's name is used as the login to look up. A name with no matching record
        // also yields empty.
        return tBDetailUserRepository.findOneByLogin(authentication.getName()).map(UserDTO::new);
    }

    public Page<UserDTO> getAllUsers(Pageable pageable) {
        return tBDetailUserRepository.findAll(pageable).map(UserDTO::new);
    }
}
