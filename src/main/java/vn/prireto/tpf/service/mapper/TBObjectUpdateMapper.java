package vn.prireto.tpf.service.mapper;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;

import vn.prireto.tpf.domain.TBObjectUpdate;
import vn.prireto.tpf.service.dto.TBObjectUpdateDTO;

/**
 * Mapper for the entity {@link TBObjectUpdate} and its DTO {@link TBObjectUpdateDTO}.
 */
@Mapper(componentModel = "spring")
public interface TBObjectUpdateMapper {

    /**
     * The nested parameter goes to a field with a different name. MapStruct has to find or
     * generate a conversion for it.
     */
    @Mapping(source = "tbObjectParameter", target = "tbObjectParameterDTO")
    TBObjectUpdateDTO toDto(TBObjectUpdate entity);

    List<TBObjectUpdateDTO> toDto(List<TBObjectUpdate> entityList);
}
