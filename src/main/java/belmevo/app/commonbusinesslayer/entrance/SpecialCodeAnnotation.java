/*
 * Runtime annotation that lets a class or field declare which special entrance codes its module
 * handles. DealsCampaignChecker reads it by reflection, only to log special codes a class does not
 * declare.
 */
package belmevo.app.commonbusinesslayer.entrance;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Set;

@Retention(RetentionPolicy.RUNTIME) @Target({ElementType.FIELD, ElementType.TYPE}) @Documented public @interface SpecialCodeAnnotation {

    /**
     * 标记该模块能处理的特殊code
     * 注意，这里并不是代表所有需要处理的code，其他地方可以处理其他code。这里只是标记该模块处理的code，标记用于注释、测试，错误code提醒、记录
     */
    int[] specialCodes() default {};

    /**
     * 规定现有的特殊code
     */
    Set<Integer> VALID_SPECIAL_CODES = Set.of(-1, -2, -3);
}
