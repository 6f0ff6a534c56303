/*
 * Carries one product's data for the app: catalog text and ids, prices, lead times, package sizes,
 * review, shelf and lock states, and child lists of SKUs, images, properties, required options,
 * size charts, Mote entries and videos. Only five display properties (image URL, color text, size
 * text, unit price and the add-to-bag flag) call notifyPropertyChanged from their setters, so
 * bound views refresh for those alone; every other setter just assigns. myClone builds an
 * independent deep copy by serializing the whole object into memory and reading it back, which
 * works only while every object reachable from the SPU is Serializable.
 */
package tlz.com.app.ericdress.models.PMS;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tlz.com.app.ericdress.BR;
import tlz.com.app.ericdress.enums.EProduct_SPU_ImitationLevel;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_Echelon;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_IsMutilColor;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_Render;
import tlz.com.app.ericdress.enums.EProduct_SPU_Modify_Status;
import tlz.com.app.ericdress.enums.EProduct_SPU_ShelfStatus;

public class SPU extends BaseObservable implements Serializable{
    /**
     * Public field with no accessors; starts false and, like every other non-transient field, is
     * carried into copies made by myClone.
     */
    public boolean isHandle=false;//是否处理过

    /**
     * 图片
     */
    @Bindable
    public String getImageUrl() {
        return ImageUrl;
    }

    /**
     * Setters for the five observable properties each assign first and then notify, so a binding
     * that re-reads the getter sees the new value.
     */
    @Bindable
    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
        // The id passed must match the getter's property, here imageUrl; with a different id or no
        // call, views bound to getImageUrl keep showing the old value.
        notifyPropertyChanged(BR.imageUrl);
    }

    /**
     * Starts as an empty string, not null, so a bound view reading it before setImageUrl runs gets
     * empty text.
     */
    private String ImageUrl="";



    /**
     * 产品数量
     * @return
     */
    public Integer getShopCount() {
        return ShopCount;
    }

    public void setShopCount(Integer shopCount) {
        ShopCount = shopCount;
    }
    /**
     * Package-private and starts at 1; setShopCount does not notify, so a bound view of this count
     * won't refresh when it changes.
     */
    Integer ShopCount=1;
    /**
     * 产品颜色
     */
    @Bindable
    public String getSKUColor() {
        return SKUColor;
    }

    @Bindable
    public void setSKUColor(String SKUColor) {
        this.SKUColor = SKUColor;
        // Property id sKUColor is the getter name getSKUColor with get removed and the first
        // letter lowered.
        notifyPropertyChanged(BR.sKUColor);
    }


    /**
     * Starts as the literal text "Color:"; setSKUColor replaces the whole string, it does not
     * append to this.
     */
    private String SKUColor="Color:";

    /**
     * 产品尺码
     */
    @Bindable
    public String getSKUSize() {
        return SKUSize;
    }

    @Bindable
    public void setSKUSize(String SKUSize) {
        this.SKUSize = SKUSize;
        notifyPropertyChanged(BR.sKUSize);
    }

    /**
     * Same pattern as the color text: starts as "Size:" and a set replaces it outright.
     */
    private String SKUSize="Size:";

    /**
     * 产品单价
     */
    @Bindable
    public String getPriceSKU() {
        return priceSKU;
    }

    @Bindable
    public void setPriceSKU(String priceSKU) {
        this.priceSKU = priceSKU;
        notifyPropertyChanged(BR.priceSKU);
    }

    /**
     * The unit price is kept as text and starts empty; callers that calculate with it must parse
     * it first.
     */
    private String priceSKU = "";

    @Bindable
    public Boolean getIsonClickAddToBag() {
        return isonClickAddToBag;
    }
    @Bindable
    public void setIsonClickAddToBag(Boolean isonClickAddToBag) {
        this.isonClickAddToBag = isonClickAddToBag;
        notifyPropertyChanged(BR.isonClickAddToBag);
    }

    /**
     * Boxed Boolean starting at false; setIsonClickAddToBag stores null as given if passed one.
     */
    private Boolean isonClickAddToBag=false;
    /**
     * The custom and plain specification text and code fields all start as empty strings, unlike
     * Title, the descriptions and most other text fields here, which start null.
     */
    private String CustomSpecificationText="";

    public String getCustomSpecificationText() {
        return CustomSpecificationText;
    }

    public void setCustomSpecificationText(String customSpecificationText) {
        CustomSpecificationText = customSpecificationText;
    }

    public String getCustomSpecificationCode() {
        return CustomSpecificationCode;
    }

    public void setCustomSpecificationCode(String customSpecificationCode) {
        CustomSpecificationCode = customSpecificationCode;
    }

    public String getSpecificationText() {
        return SpecificationText;
    }

    public List<Mote> getSpuMoteList() {
        return SpuMoteList;
    }

    public void setSpuMoteList(List<Mote> spuMoteList) {
        SpuMoteList = spuMoteList;
    }

    /**
     * Package-private with no initializer, so null until setSpuMoteList; it is a separate list
     * from Motes further down, with its own accessors.
     */
    List<Mote> SpuMoteList;
    public void setSpecificationText(String specificationText) {
        SpecificationText = specificationText;
    }
    private String CustomSpecificationCode="";
    private String SpecificationText="";


   // 规格码
    public void setSpecificationCode(String SpecificationCode) {
        this.SpecificationCode = SpecificationCode;
    }

    public String getSpecificationCode() {
        return this.SpecificationCode;
    }

    private String SpecificationCode="";
   // SPU 图片数
   public Integer getImageCount() {
       return ImageCount;
   }

   public void setImageCount(Integer ImageCount) {
       this.ImageCount = ImageCount;
   }
   /**
    * Nothing here ties this count to the Images list; callers that change one must update the
    * other themselves.
    */
   private Integer ImageCount=0;
   //SPU ID
    public Integer getSPUID() {
        return SPUID;
    }

    public void setSPUID(Integer SPUID) {
        this.SPUID = SPUID;
    }

    /**
     * Starts at 0; being an Integer, it stores null if the setter is given null.
     */
    private Integer SPUID=0;
   //SPU 标题
   public String getTitle() {
       return Title;
   }

   public void setTitle(String Title) {
       this.Title = Title;
   }

   /**
    * Title, DescriptionFull and DescriptionShort start null, so readers must check for null before
    * using them as text.
    */
   private String Title=null;

   /**
    * SPU 详细描述
    * return
    */
   public String getDescriptionFull() {
       return DescriptionFull;
   }

   public void setDescriptionFull(String DescriptionFull) {
       this.DescriptionFull = DescriptionFull;
   }

   private String DescriptionFull=null;

   /**
    * SPU 简短描述
    * return
    */
   public String getDescriptionShort() {
       return DescriptionShort;
   }

   public void setDescriptionShort(String DescriptionShort) {
       this.DescriptionShort = DescriptionShort;
   }

   private String DescriptionShort=null;


   /**
    * SPU 分类ID
    * return
    */
   public Integer getCategoryID() {
       return CategoryID;
   }
   public void setCategoryID(Integer CategoryID) {
       this.CategoryID = CategoryID;
   }

   /**
    * Category and culture ids start at 0 until set.
    */
   private Integer CategoryID=0;


    /**
     * SPU 文化ID
     * return
     */
    public Integer getCultureID() {
        return CultureID;
    }

    public void setCultureID(Integer CultureID) {
        this.CultureID = CultureID;
    }

    private Integer CultureID=0;

    /**
    * 产品品牌
     * return
    */
    public String getBrand() {
       return Brand;
    }
    public void setBrand(String Brand) {
    this.Brand = Brand;
    }

    private String Brand=null;

    /**
     * 仿制等级
     * return
     */
    public EProduct_SPU_ImitationLevel getImitationLevel() {
        return ImitationLevel;
    }
    public void setImitationLevel(EProduct_SPU_ImitationLevel ImitationLevel) {
       this.ImitationLevel = ImitationLevel;
        }

    /**
     * Starts null until set, as do FreightMode, ShelfStatus, Status, Echelon, Render and
     * IsMutilColor.
     */
    private EProduct_SPU_ImitationLevel ImitationLevel=null;


    /**
     * 货运模板
     * return
     */

    public Product_FreightMode getFreightMode() {
       return FreightMode;
    }
    public void setFreightMode(Product_FreightMode FreightMode) {
         this.FreightMode = FreightMode;
    }

    private Product_FreightMode FreightMode=null;

    /**
     * 上架状态
     * return
     */

    public EProduct_SPU_ShelfStatus getShelfStatus() {
        return ShelfStatus;
    }
    public void setShelfStatus(EProduct_SPU_ShelfStatus ShelfStatus) {
    this.ShelfStatus = ShelfStatus;
    }

    private EProduct_SPU_ShelfStatus ShelfStatus=null;


    /**
     * 来源类型
     * return
     */

    public String getSourceType() {
        return SourceType;
    }
    public void setSourceType(String SourceType) {
    this.SourceType = SourceType;
    }

    /**
     * Source type and value are plain strings starting null; nothing in this class checks one
     * against the other.
     */
    private String SourceType=null;

    /**
     * 来源值
     * return
     */

    public String getSourceValue() {
        return SourceValue;
    }
    public void setSourceValue(String SourceValue) {
        this.SourceValue = SourceValue;
    }

    private String SourceValue=null;

    /**
     * 供应商产品码
     * return
     */

    public String getSupplierProductCode() {
        return  SupplierProductCode;
    }
    public void setSupplierProductCode(String SupplierProductCode) {
        this.SupplierProductCode  =  SupplierProductCode;
    }

    private String SupplierProductCode=null;

    /**
     * 关键字
     * return
     */

    public String getKeys() {
        return  Keys;
    }
    public void setKeys(String Keys) {
        this.Keys  =  Keys;
    }

    private String Keys=null;

    /**
     * 最小备货时间
     * return
     */

    public Integer getLeadTimeMin() {
        return LeadTimeMin;
    }
    public void setLeadTimeMin(Integer LeadTimeMin) {
        this.LeadTimeMin = LeadTimeMin;
    }

    /**
     * Lead time min and max both start at 0 and are set independently; nothing here keeps min at
     * or below max.
     */
    private Integer LeadTimeMin=0;

    /**
     * 最大备货时间
     * return
     */

    public Integer getLeadTimeMax() {
        return LeadTimeMax;
    }
    public void setLeadTimeMax(Integer LeadTimeMax) {
        this.LeadTimeMax = LeadTimeMax;
    }

    private Integer LeadTimeMax=0;

    /**
     * 成本价
     * return
     */

    public Double getCostPrice() {
        return CostPrice;
    }
    public void setCostPrice(Double CostPrice) {
        this.CostPrice = CostPrice;
    }

    /**
     * Boxed Double starting at 0.0; a null passed to setCostPrice is stored, and unboxing it later
     * throws NullPointerException.
     */
    private Double CostPrice=0.0;

    /**
     * 文化数量
     * return
     */

    public Integer getCultureCount() {
        return CultureCount;
    }
    public void setCultureCount(Integer CultureCount) {
        this.CultureCount = CultureCount;
    }

    /**
     * A count kept apart from CultureID; neither is derived from the other here.
     */
    private Integer CultureCount=0;
    /**
     * 是否能定制
     * return
     */

    public Boolean getCanCustomize() {
        return CanCustomize;
    }
    public void setCanCustomize(Boolean CanCustomize) {
        this.CanCustomize = CanCustomize;
    }

    /**
     * Starts false; as a Boolean wrapper it can also hold null.
     */
    private Boolean CanCustomize=false;
    /**
     * 净重
     * return
     */

    public Integer getNetWeight() {
        return NetWeight;
    }
    public void setNetWeight(Integer NetWeight) {
        this.NetWeight = NetWeight;
    }

    /**
     * Net weight and the package weight, length, width and height are Integers starting at 0; the
     * code fixes no unit for them.
     */
    private Integer NetWeight=0;
    /**
     * 包装重量
     * return
     */

    public Integer getPackageWeight() {
        return PackageWeight;
    }
    public void setPackageWeight(Integer PackageWeight) {
        this.PackageWeight = PackageWeight;
    }

    private Integer PackageWeight=0;
    /**
     * 包装长度
     * return
     */

    public Integer getPackageLength() {
        return PackageLength;
    }
    public void setPackageLength(Integer PackageLength) {
        this.PackageLength = PackageLength;
    }

    private Integer PackageLength=0;
    /**
     * 包装宽度
     * return
     */

    public Integer getPackageWidth() {
        return PackageWidth;
    }
    public void setPackageWidth(Integer PackageWidth) {
        this.PackageWidth = PackageWidth;
    }

    private Integer PackageWidth=0;
    /**
     * 包装高度
     * return
     */

    public Integer getPackageHeight() {
        return PackageHeight;
    }
    public void setPackageHeight(Integer PackageHeight) {
        this.PackageHeight = PackageHeight;
    }

    private Integer PackageHeight=0;
    /**
     * 默认SKU ID
     * return
     */

    public Integer getDefaultSkuID() {
        return DefaultSkuID;
    }
    public void setDefaultSkuID(Integer DefaultSkuID) {
        this.DefaultSkuID = DefaultSkuID;
    }

    /**
     * Starts at 0; nothing here checks that it matches an entry in the SKU list.
     */
    private Integer DefaultSkuID=0;
    /**
     * 创建者名称
     * return
     */

    public String getCreateUserName() {
        return CreateUserName;
    }
    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    private String CreateUserName=null;

    /**
     * 创建时间
     * return
     */

    public Date getCreateTime() {
        return CreateTime;
    }
    public void setCreateTime(Date CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * Create, update, up and last-update times are Date references that start null; getters hand
     * back the stored object itself, so changing it changes this SPU.
     */
    private Date CreateTime=null;
    /**
     * 更新者名
     * return
     */

    public String getUpdateUserName() {
        return UpdateUserName;
    }
    public void setUpdateUserName(String UpdateUserName) {
        this.UpdateUserName = UpdateUserName;
    }

    private String UpdateUserName=null;

    /**
     * 更新时间
     * return
     */

    public Date getUpdateTime() {
        return UpdateTime;
    }
    public void setUpdateTime(Date UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    private Date UpdateTime=null;
    /**
     * SPU 属性
     * return
     */

    public List<Property>getProperties() {
        return Properties;
    }
    public void setProperties(List<Property>Properties) {
        this.Properties = Properties;
    }

    /**
     * Properties, Requireds, SKU, Images, SizeCharts and Motes start null, so readers must check
     * before iterating; getters return the stored list itself, so adding through a getter changes
     * this SPU.
     */
    private List<Property>Properties=null;
    /**
     * SPU 必选项集合
     * return
     */

    public List<Required>getRequireds() {
        return Requireds;
    }
    public void setRequireds(List<Required>Requireds) {
        this.Requireds = Requireds;
    }

    private List<Required>Requireds=null;
    /**
     * SKU 集合
     * return
     */

    public List<SKU>getSKU() {
        return SKU;
    }
    public void setSKU(List<SKU>SKU) {
        this.SKU = SKU;
    }

    /**
     * The field shares the name SKU with its element type; in expressions inside this class SKU
     * means this field, while in List<SKU> it still names the type.
     */
    private List<SKU>SKU=null;

    /**
     * SPU 图片
     * return
     */

    public List<Image>getImages() {
        return Images;
    }
    public void setImages(List<Image>Images) {
        this.Images = Images;
    }

    private List<Image>Images=null;
    /**
     * 尺寸表集合
     * return
     */

    public List<SizeCharts>getSizeCharts() {
        return SizeCharts;
    }
    public void setSizeCharts(List<SizeCharts>SizeCharts) {
        this.SizeCharts = SizeCharts;
    }

    /**
     * Each SizeCharts entry holds its own rows and columns; all of them are written by myClone
     * along with this SPU.
     */
    private List<SizeCharts>SizeCharts=null;

    /**
     * SPU 审核状态
     * return
     */

    public EProduct_SPU_Modify_Status getStatus() {
        return Status;
    }
    public void setStatus(EProduct_SPU_Modify_Status Status) {
        this.Status = Status;
    }

    private EProduct_SPU_Modify_Status Status=null;

    /**
     * SPU 梯队信息
     * return
     */

    public EProduct_SPU_Modify_Echelon getEchelon() {
        return Echelon;
    }
    public void setEchelon(EProduct_SPU_Modify_Echelon Echelon) {
        this.Echelon = Echelon;
    }

    private EProduct_SPU_Modify_Echelon Echelon=null;

    /**
     * 类目名称集合
     * return
     */

    public String getLeiMuNames() {
        return LeiMuNames;
    }
    public void setLeiMuNames(String LeiMuNames) {
        this.LeiMuNames = LeiMuNames;
    }

    private String LeiMuNames=null;

    /**
     * 类目Ids集合
     * return
     */

    public int[] getLeiMuIds() {
        return LeiMuIds;
    }
    public void setLeiMuIds(int[] LeiMuIds) {
        this.LeiMuIds = LeiMuIds;
    }

    /**
     * The getters for LeiMuIds and LeiMuLeafIds return the stored int array itself, not a copy, so
     * writes to it change this SPU.
     */
    private int[] LeiMuIds=null;

    /**
     * 叶子类Ids集合
     * return
     */

    public int[] getLeiMuLeafIds() {
        return LeiMuLeafIds;
    }
    public void setLeiMuLeafIds(int[] LeiMuLeafIds) {
        this.LeiMuLeafIds = LeiMuLeafIds;
    }

    private int []LeiMuLeafIds=null;
    /**
     * 叶子类目名称集合
     * return
     */

    public String getLeiMuLeafNames() {
        return LeiMuLeafNames;
    }
    public void setLeiMuLeafNames(String LeiMuLeafNames) {
        this.LeiMuLeafNames = LeiMuLeafNames;
    }

    /**
     * LeiMuNames and LeiMuLeafNames are held as single strings, apart from the id arrays; nothing
     * here keeps them in step.
     */
    private String LeiMuLeafNames=null;
    /**
     * 渲染方案
     * return
     */

    public EProduct_SPU_Modify_Render getRender() {
        return Render;
    }
    public void setRender(EProduct_SPU_Modify_Render Render) {
        this.Render = Render;
    }

    private EProduct_SPU_Modify_Render Render=null;

    /**
     * 上架时间
     * return
     */

    public Date getUpTime() {
        return UpTime;
    }
    public void setUpTime(Date UpTime) {
        this.UpTime = UpTime;
    }

    private Date UpTime=null;
    /**
     * 是否最新
     * return
     */

    public Boolean getNew() {
        return IsNew;
    }
    public void setNew(Boolean New) {
        this.IsNew = New;
    }

    /**
     * Accessors are getNew/setNew and getQuickly/setQuickly while the fields are IsNew and
     * IsQuickly; code that looks fields up by name must use the Is form.
     */
    private Boolean IsNew=false;
    /**
     * 是否快速货
     * return
     */

    public Boolean getQuickly() {
        return IsQuickly;
    }
    public void setQuickly(Boolean Quickly) {
        this.IsQuickly = Quickly;
    }

    private Boolean IsQuickly=false;
    /**
     * 排序
     * return
     */

    public Integer getSort() {
        return Sort;
    }
    public void setSort(Integer Sort) {
        this.Sort = Sort;
    }

    private Integer Sort=0;

    /**
     * 是否火爆
     * return
     */

    public boolean isHot() {
        return IsHot;
    }
    public void setHot(boolean Hot) {
        this.IsHot = Hot;
    }

    /**
     * Unlike IsNew and IsQuickly this is a public primitive boolean, so it can never be null and
     * is also reachable without isHot/setHot.
     */
    public boolean IsHot=false;

    /**
     * 是否多颜色
     * return
     */

    public EProduct_SPU_Modify_IsMutilColor getIsMutilColor() {
        return IsMutilColor;
    }
    public void setIsMutilColor(EProduct_SPU_Modify_IsMutilColor IsMutilColor) {
        this.IsMutilColor = IsMutilColor;
    }

    private EProduct_SPU_Modify_IsMutilColor IsMutilColor=null;

    /**
     * 上次更新时间
     * return
     */

    public Date getLastUpdateDateTime() {
        return LastUpdateDateTime;
    }
    public void setLastUpdateDateTime(Date LastUpdateDateTime) {
        this.LastUpdateDateTime = LastUpdateDateTime;
    }

    /**
     * LastUpdateDateTime and LastUpdateUserName are kept apart from UpdateTime and UpdateUserName;
     * setting one pair does not touch the other.
     */
    private Date LastUpdateDateTime=null;

    /**
     * 上次更新用户名
     * return
     */

    public String getLastUpdateUserName() {
        return LastUpdateUserName;
    }
    public void setLastUpdateUserName(String LastUpdateUserName) {
        this.LastUpdateUserName = LastUpdateUserName;
    }

    private String LastUpdateUserName=null;

    /**
     * SPU 对应的P表ID
     * return
     */

    public Integer getPID() {
        return PID;
    }
    public void setPID(Integer PID) {
        this.PID = PID;
    }

    private	Integer PID=0;

    /**
     * 锁定状态
     * return
     */

    public int getLockStatus() {
        return LockStatus;
    }
    public void setLockStatus(int LockStatus) {
        this.LockStatus = LockStatus;
    }

    /**
     * A primitive int starting at 0, so it cannot hold null, unlike the boxed PID above it.
     */
    private int LockStatus=0;
    /**
     * SPU 标题加链接
     * return
     */

    public String getTitleURL() {
        return TitleURL;
    }
    public void setTitleURL(String TitleURL) {
        this.TitleURL = TitleURL;
    }

    /**
     * Starts null; it is set apart from Title, and changing one does not change the other.
     */
    private	String TitleURL=null;


    /**
     * SPU 关联的模特集合
     * return
     */

    public List<Mote>getMotes() {
        return Motes;
    }
    public void setMotes(List<Mote> Motes) {
        this.Motes = Motes;
    }

    private	List<Mote> Motes=null;

    /**
     * SPU 视频
     * return
     */

    public List<VideoModel> getVideos() {
        return Videos;
    }
    public void setVideos(List<VideoModel> Videos) {
        this.Videos = Videos;
    }

    /**
     * The only collection here that starts as an empty list instead of null, so getVideos returns
     * a non-null list until setVideos is given null.
     */
    private List<VideoModel> Videos=new ArrayList<>();


    /**
     * Static nested class, so it holds no reference to an enclosing SPU and serializes alone; it
     * must be Serializable because myClone writes Videos with the SPU. Its int fields start at 0
     * and Src at null.
     */
    public static class VideoModel implements Serializable{
        /**
         * VideoID 视频ID
         */
        private int VideoID;
        //视频地址
        private String Src;

        //排序
        private int Sort;

        //状态
        private int Status;

        public int getVideoID() {
            return VideoID;
        }

        public void setVideoID(int videoID) {
            VideoID = videoID;
        }

        public String getSrc() {
            return Src;
        }

        public void setSrc(String src) {
            Src = src;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }
    }

    /**
     * Returns a deep copy made by writing this object to an in-memory stream and reading it back;
     * every reachable list and nested object becomes a new instance, so changes on the copy leave
     * the original alone. On any IOException or ClassNotFoundException the error is printed and
     * null is returned, so callers must check the result.
     */
    public SPU myClone(){
        SPU spu=null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // Throws NotSerializableException, a kind of IOException, if any reachable object does
            // not implement Serializable; the catch below then leaves spu null.
            oos.writeObject(this);
             ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            // Per Java serialization, fields of a superclass that does not implement Serializable
            // are not written, and that superclass's no-arg constructor runs on read instead.
            ObjectInputStream ois = new ObjectInputStream(bais);
            // The cast holds because the bytes came from writeObject(this) just above.
            spu = (SPU)ois.readObject();      //返回生成的新对象
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return spu;
    }
    /**
     * No initializer, so null until set; when set it is copied by myClone along with the other
     * fields.
     */
    private Required colorCardRequired;

    public Required getColorCardRequired() {
        return colorCardRequired;
    }

    public void setColorCardRequired(Required colorCardRequired) {
        this.colorCardRequired = colorCardRequired;
    }

    /**
     * Primitive int, so it starts at 0 and cannot be null.
     */
    private int QualityLevel;

    public int getQualityLevel() {
        return QualityLevel;
    }

    public void setQualityLevel(int qualityLevel) {
        QualityLevel = qualityLevel;
    }
}
