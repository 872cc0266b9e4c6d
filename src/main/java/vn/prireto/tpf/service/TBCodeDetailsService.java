/*
 * Declares code-detail operations. It saves one DTO or a list of creation DTOs, takes a code
 * string and answers with a TBCropDetailDTOV2, and changes a status, answering with an Optional.
 */
package vn.prireto.tpf.service;

import java.util.List;
import java.util.Optional;

import vn.prireto.tpf.service.dto.TBCodeDetailsCreationDTO;
import vn.prireto.tpf.service.dto.TBCodeDetailsDTO;
import vn.prireto.tpf.service.dto.TBCropDetailDTOV2;

/**
 * Service Interface for managing {@link vn.prireto.tpf.domain.TBCodeDetails}.
 */
public interface TBCodeDetailsService {

    TBCodeDetailsDTO save(TBCodeDetailsDTO tBCodeDetailsDTO);

    List<TBCodeDetailsDTO> saveAll(List<TBCodeDetailsCreationDTO> tBCodeDetailsDTOs);

    TBCropDetailDTOV2 updateNumberScan(String code);

    Optional<TBCodeDetailsDTO> updateStatusTBCodeDetails(TBCodeDetailsDTO tBCodeDetailsDTO);
}
