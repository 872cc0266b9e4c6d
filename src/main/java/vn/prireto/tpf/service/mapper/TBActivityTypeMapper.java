package vn.prireto.tpf.service.mapper;

import java.util.List;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBActivityType;
import vn.prireto.tpf.service.dto.TBActivityTypeDTO;

/**
 * Mapper for the entity {@link TBActivityType} and its DTO {@link TBActivityTypeDTO}.
 */
@Mapper(componentModel = "spring")
public interface TBActivityTypeMapper {

    TBActivityTypeDTO toDto(TBActivityType entity);

    /**
     * Maps each element with the single toDto above; a null list gives null.
     */
    List<TBActivityTypeDTO> toDto(List<TBActivityType> entityList);
}
