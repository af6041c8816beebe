/*
 * Reports whether the HTTP session holds a User under the sessionUser attribute, meaning someone
 * is logged in.
 */
package selvitra.util;

import javax.servlet.http.HttpServletRequest;

import selvitra.mvc.model.User;

public class SessionControl {

    public static boolean isUserLogged(HttpServletRequest request) {
    	User currentUser = (User)request.getSession().getAttribute("sessionUser");

    	if (currentUser != null)
            return true;
    	else
    		return false;
    }
    
}
