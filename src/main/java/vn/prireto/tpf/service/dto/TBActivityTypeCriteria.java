/*
 * Declares no filters, so an instance carries no condition at all.
 */
package vn.prireto.tpf.service.dto;

public class TBActivityTypeCriteria {
}
