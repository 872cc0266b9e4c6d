/*
 * Fetches one activity type by id and maps it to a DTO. The class defaults to read-write
 * transactions, and this lookup overrides that to read-only.
 */
package vn.prireto.tpf.service;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.repository.TBActivityTypeRepository;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.mapper.TBActivityTypeMapper;

/**
 * Service Implementation for managing {@link vn.prireto.tpf.domain.TBActivityType}.
 */
@Service
@Transactional
public class TBActivityTypeService {

    private final Logger log = LoggerFactory.getLogger(TBActivityTypeService.class);

    private final TBActivityTypeRepository tBActivityTypeRepository;

    private final TBActivityTypeMapper tBActivityTypeMapper;

    public TBActivityTypeService(TBActivityTypeRepository tBActivityTypeRepository,
        TBActivityTypeMapper tBActivityTypeMapper) {
        this.tBActivityTypeRepository = tBActivityTypeRepository;
        this.tBActivityTypeMapper = tBActivityTypeMapper;
    }

    @Transactional(readOnly = true)
    public Optional<TBActivityTypeDTO> findOne(Long id) {
        log.debug("Request to get TBActivityType : {}", id);
        // Empty Optional when no row has the id; a null id makes findById throw
        // IllegalArgumentException.
        return tBActivityTypeRepository.findById(id).map(tBActivityTypeMapper::toDto);
    }
}
