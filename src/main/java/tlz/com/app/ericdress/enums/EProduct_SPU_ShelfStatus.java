/*
 * Three shelf-state constants with no stored codes; only their ordinal or name distinguishes them.
 */
package tlz.com.app.ericdress.enums;

/**
 * 商品上架状态（待上架、已上架、已下架）
 * 
 *
 */
public enum EProduct_SPU_ShelfStatus {
	
	待上架,已上架,已下架
	
}
