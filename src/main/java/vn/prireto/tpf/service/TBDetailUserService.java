/*
 * Looks up one detail user by id and returns it as a DTO, going through the repository and then
 * the mapper. The class-wide transaction is writable, and findOne narrows it to read-only.
 */
package vn.prireto.tpf.service;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.repository.TBDetailUserRepository;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;
import vn.prireto.tpf.service.mapper.TBDetailUserMapper;

/**
 * Service Implementation for managing {@link vn.prireto.tpf.domain.TBDetailUser}.
 */
@Service
@Transactional
public class TBDetailUserService {

    private final Logger log = LoggerFactory.getLogger(TBDetailUserService.class);

    private final TBDetailUserRepository tBDetailUserRepository;

    private final TBDetailUserMapper tBDetailUserMapper;

    public TBDetailUserService(TBDetailUserRepository tBDetailUserRepository, TBDetailUserMapper tBDetailUserMapper) {
        this.tBDetailUserRepository = tBDetailUserRepository;
        this.tBDetailUserMapper = tBDetailUserMapper;
    }

    @Transactional(readOnly = true)
    public Optional<TBDetailUserDTO> findOne(Long id) {
        log.debug("Request to get TBDetailUser : {}", id);
        // An id with no row gives an empty Optional, never null. Spring Data rejects a null id
        // with IllegalArgumentException.
        return tBDetailUserRepository.findById(id).map(tBDetailUserMapper::toDto);
    }
}
