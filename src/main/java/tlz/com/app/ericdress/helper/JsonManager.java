package tlz.com.app.ericdress.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.Type;

import tlz.com.app.ericdress.models.JsonMSGModel;
import tlz.com.app.ericdress.models.JsonModel;

/**
 * Reads the web API's answer envelope with fastjson, which honours the models' @JSONField
 * formats.
 */
public class JsonManager {

    /**
     * The envelope with its Data read as the given type.
     */
    public static <T> JsonModel<T> fromJson(String json, Type type) {
        return JSON.parseObject(json, new ParameterizedTypeImpl(new Type[]{type}, null, JsonModel.class));
    }

    /**
     * The envelope with its Data kept as text.
     */
    public static JsonMSGModel fromJson(String json) {
        return JSON.parseObject(json, JsonMSGModel.class);
    }
}
