/*
 * Two code statuses; getName returns the constant's name, the same text TBCodeDetails stores.
 */
package vn.prireto.tpf.domain;

public enum TBCodeStatusEnum {
    ACTIVE, EXPIRED;

    public String getName() {
        return name();
    }
}
