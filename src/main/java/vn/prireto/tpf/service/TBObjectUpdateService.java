/*
 * Fetches the object updates of one activity or of several, one page at a time, and converts them
 * to DTOs through the mapper. Both reads replace the class's writable transaction with a read-only
 * one. Both return a plain List, so page metadata such as the total count is not passed to the
 * caller.
 */
package vn.prireto.tpf.service;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.repository.TBObjectUpdateRepository;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;
import vn.prireto.tpf.service.mapper.TBObjectUpdateMapper;

/**
 * Service Implementation for managing {@link vn.prireto.tpf.domain.TBObjectUpdate}.
 */
@Service
@Transactional
public class TBObjectUpdateService {

    private final Logger log = LoggerFactory.getLogger(TBObjectUpdateService.class);

    private final TBObjectUpdateRepository tBObjectUpdateRepository;

    private final TBObjectUpdateMapper tBObjectUpdateMapper;

    public TBObjectUpdateService(TBObjectUpdateRepository tBObjectUpdateRepository, TBObjectUpdateMapper tBObjectUpdateMapper) {
        this.tBObjectUpdateRepository = tBObjectUpdateRepository;
        this.tBObjectUpdateMapper = tBObjectUpdateMapper;
    }

    @Transactional(readOnly = true)
    public List<TBObjectUpdateDTO> findByTBActivityId(Long tbActivityId, Pageable pageable) {
        log.debug("Request to get TBObjectUpdates of TBActivity : {}", tbActivityId);
        // The pageable chooses which slice of this activity's updates is loaded, and any sort it
        // carries, before mapping.
        return tBObjectUpdateMapper.toDto(tBObjectUpdateRepository.findAllByTbActivityId(tbActivityId, pageable));
    }

    @Transactional(readOnly = true)
    public List<TBObjectUpdateDTO> findByInListTBActivityId(List<Long> tbActivityIds, Pageable pageable) {
        log.debug("Request to get TBObjectUpdates of TBActivities : {}", tbActivityIds);
        // Matches updates whose activity id is any of the given ids in one IN query, so updates
        // from several activities share a single page.
        return tBObjectUpdateMapper.toDto(tBObjectUpdateRepository.findAllByTbActivityIdIn(tbActivityIds, pageable));
    }
}
