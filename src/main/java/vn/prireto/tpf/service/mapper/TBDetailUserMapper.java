package vn.prireto.tpf.service.mapper;

import org.mapstruct.Mapper;

import vn.prireto.tpf.domain.TBDetailUser;
import vn.prireto.tpf.service.dto.TBDetailUserDTO;

/**
 * Mapper for the entity {@link TBDetailUser} and its DTO {@link TBDetailUserDTO}.
 */
@Mapper(componentModel = "spring")
public interface TBDetailUserMapper {

    /**
     * TBCropMapper also calls this for any TBDetailUser values it maps.
     */
    TBDetailUserDTO toDto(TBDetailUser tBDetailUser);
}
