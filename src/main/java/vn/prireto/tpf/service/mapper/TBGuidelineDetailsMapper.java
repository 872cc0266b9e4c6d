package vn.prireto.tpf.service.mapper;

import java.util.List;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBGuidelineDetails;
import vn.prireto.tpf.service.dto.TBGuidelineDetailsDTO;

/**
 * Mapper for the entity {@link TBGuidelineDetails} and its DTO {@link TBGuidelineDetailsDTO}.
 */
@Mapper(componentModel = "spring")
public interface TBGuidelineDetailsMapper {

    /**
     * Fields are copied by matching property names only.
     */
    TBGuidelineDetailsDTO toDto(TBGuidelineDetails entity);

    /**
     * Each element is mapped in order. A null list gives null.
     */
    List<TBGuidelineDetailsDTO> toDto(List<TBGuidelineDetails> entityList);
}
