/*
 * Reads a single crop as a DTO and lists the activity type ids for a customer and crop type. It
 * uses TBCropRepository, TBCropMapper and TBActivityTypeRepository, and both reads run in
 * read-only transactions.
 */
package vn.prireto.tpf.service;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.repository.TBActivityTypeRepository;
import vn.prireto.tpf.repository.TBCropRepository;
import vn.prireto.tpf.service.dto.TBCropDTO;
import vn.prireto.tpf.service.mapper.TBCropMapper;

/**
 * Service Implementation for managing {@link vn.prireto.tpf.domain.TBCrop}.
 */
@Service
@Transactional
public class TBCropService {

    private final Logger log = LoggerFactory.getLogger(TBCropService.class);

    private final TBCropRepository tBCropRepository;

    private final TBCropMapper tBCropMapper;

    private final TBActivityTypeRepository tBActivityTypeRepository;

    public TBCropService(TBCropRepository tBCropRepository, TBCropMapper tBCropMapper,
        TBActivityTypeRepository tBActivityTypeRepository) {
        this.tBCropRepository = tBCropRepository;
        this.tBCropMapper = tBCropMapper;
        this.tBActivityTypeRepository = tBActivityTypeRepository;
    }

    @Transactional(readOnly = true)
    public Optional<TBCropDTO> findOne(Long id) {
        log.debug("Request to get TBCrop : {}", id);
        // Empty Optional when no crop has the id. The mapper runs inside the transaction, so the
        // lazily loaded user set can still be read.
        return tBCropRepository.findById(id).map(tBCropMapper::toDto);
    }

    /**
     * The ids of the activity types that a customer uses for a crop type.
     */
    @Transactional(readOnly = true)
    public List<Long> getListActivityTypeIdByCustomerAndCropType(Long customerId, Long cropTypeId) {
        // Runs the derived query and keeps only the ids, in query order. For example, customer 7
        // with crop type 3 matching rows 10 and 12 gives [10, 12], and no match gives an empty
        // list.
        return tBActivityTypeRepository.findAllByCustomerIdAndTbCropTypeId(customerId, cropTypeId).stream()
            .map(TBActivityType::getId)
            .collect(Collectors.toList());
    }
}
