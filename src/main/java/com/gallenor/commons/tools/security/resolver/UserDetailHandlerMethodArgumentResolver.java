/*
 * Supplies the current user to Spring MVC handler method parameters: supportsParameter accepts a
 * parameter whose declared type can hold a UserDetail, and resolveArgument returns whatever
 * SecurityUser.getUser() yields, without reading the request itself.
 */
package com.gallenor.commons.tools.security.resolver;

import com.gallenor.commons.tools.security.user.SecurityUser;
import com.gallenor.commons.tools.security.user.UserDetail;

import org.springframework.core.MethodParameter;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

@Component
public class UserDetailHandlerMethodArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter methodParameter) {
        // isAssignableFrom is called on the parameter type, so a parameter declared as UserDetail
        // or as any supertype of it, Object included, is matched.
        return methodParameter.getParameterType().isAssignableFrom(UserDetail.class);
    }

    @Override
    public Object resolveArgument(MethodParameter methodParameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest nativeWebRequest, WebDataBinderFactory webDataBinderFactory) {
        UserDetail user = SecurityUser.getUser();
        return user;
    }
}
