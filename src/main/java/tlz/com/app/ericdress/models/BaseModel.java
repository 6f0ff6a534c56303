/*
 * Empty Serializable base type, so subclasses inherit Serializable from it and gain nothing else.
 */
package tlz.com.app.ericdress.models;

import java.io.Serializable;

public class BaseModel  implements Serializable {
}
