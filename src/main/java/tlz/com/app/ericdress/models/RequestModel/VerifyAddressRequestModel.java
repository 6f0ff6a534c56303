package tlz.com.app.ericdress.models.RequestModel;

/**
 * 注册后，验证邮箱发送请求的地址
 */
public class VerifyAddressRequestModel extends BaseRequestModel {
}
