package tlz.com.app.ericdress.models;

/**
 * An answer whose payload is read as plain text, such as a count or "true".
 */
public class JsonMSGModel extends JsonModel<String> {
}
