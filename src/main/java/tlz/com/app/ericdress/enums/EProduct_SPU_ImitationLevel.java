/*
 * Four plain constants with no codes, so only their ordinal or name tells them apart.
 */
package tlz.com.app.ericdress.enums;

/**
 * 仿款等级
 *
 */
public enum EProduct_SPU_ImitationLevel {
	
	正品,
	一级,
	二级,
	三级
	
}
