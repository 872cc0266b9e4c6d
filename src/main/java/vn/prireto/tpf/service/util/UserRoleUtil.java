package vn.prireto.tpf.service.util;

import org.springframework.stereotype.Component;

import vn.prireto.tpf.repository.TBCropRepository;
import vn.prireto.tpf.service.UserService;

@Component
public class UserRoleUtil {

    private final UserService userService;

    private final TBCropRepository tBCropRepository;

    public UserRoleUtil(UserService userService, TBCropRepository tBCropRepository) {
        this.userService = userService;
        this.tBCropRepository = tBCropRepository;
    }

    /**
     * The signed-in user may act on a crop when he is one of its persons in charge.
     */
    public boolean currentUserHasPermissionByCropId(Long cropId) {
        // With nobody signed in the answer is false, not an error. Otherwise the current user's id
        // must be among the crop's detail-user ids.
        return userService.getCurrentUserDTO()
            .map(user -> tBCropRepository.existsByIdAndTbDetailUsersId(cropId, user.getId()))
            .orElse(false);
    }
}
