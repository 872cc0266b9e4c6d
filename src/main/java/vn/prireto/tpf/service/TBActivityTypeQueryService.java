/*
 * Lists activity types as DTOs inside a read-only transaction, loading rows through
 * TBActivityTypeRepository and converting them with TBActivityTypeMapper.
 */
package vn.prireto.tpf.service;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.repository.TBActivityTypeRepository;
import vn.prireto.tpf.service.dto.TBActivityTypeCriteria;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;
import vn.prireto.tpf.service.mapper.TBActivityTypeMapper;

/**
 * Service for executing complex queries for {@link vn.prireto.tpf.domain.TBActivityType} entities in the database.
 */
@Service
@Transactional(readOnly = true)
public class TBActivityTypeQueryService {

    private final Logger log = LoggerFactory.getLogger(TBActivityTypeQueryService.class);

    private final TBActivityTypeRepository tBActivityTypeRepository;

    private final TBActivityTypeMapper tBActivityTypeMapper;

    public TBActivityTypeQueryService(TBActivityTypeRepository tBActivityTypeRepository,
        TBActivityTypeMapper tBActivityTypeMapper) {
        this.tBActivityTypeRepository = tBActivityTypeRepository;
        this.tBActivityTypeMapper = tBActivityTypeMapper;
    }

    public List<TBActivityTypeDTO> findByCriteria(TBActivityTypeCriteria criteria) {
        log.debug("find by criteria : {}", criteria);
        // Loads every stored activity type without paging; the criteria argument reaches only the
        // debug log.
        return tBActivityTypeMapper.toDto(tBActivityTypeRepository.findAll());
    }
}
