/*
 * Response envelope for a product list request: a code and a success flag, an untyped error and
 * message, a DataBean payload, and a tick count. DataBean holds one result set: the product list,
 * a total count, a display style, a result time, and two untyped filter sections. ProductListBean
 * describes one product with integer ids and flags, its titles, its weights, time strings, and
 * lists of platform, category and image values. No field is validated or derived; each accessor
 * only stores or returns the value. Data stays null until setData is called, so code that reads it
 * needs a null check.
 */
package tlz.com.app.ericdress.models.ResultModel;

import java.util.List;

public class ProductListModel {

    /**
     * Code and Success are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    private int Code;
    private boolean Success;
    /**
     * Error and Message are typed as Object, so whatever is set, whether a string, a map or null,
     * is kept unchanged. Code that reads them must check the type before casting.
     */
    private Object Error;
    private Object Message;
    private DataBean Data;
    /**
     * A long holds tick counts far beyond the int range without overflowing.
     */
    private long ResponseTicks;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getError() {
        return Error;
    }

    public void setError(Object Error) {
        this.Error = Error;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * Returns the payload reference itself, or null if setData was never called.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public long getResponseTicks() {
        return ResponseTicks;
    }

    public void setResponseTicks(long ResponseTicks) {
        this.ResponseTicks = ResponseTicks;
    }

    /**
     * Being static, this nested class can be created and filled without an outer ProductListModel
     * instance.
     */
    public static class DataBean {

        /**
         * propertyList and priceRangeJsonModel are untyped, and each keeps exactly what its setter
         * received with no conversion.
         */
        private Object propertyList;
        private Object priceRangeJsonModel;
        /**
         * showStyle is an integer code whose meanings are not defined in this class.
         */
        private int showStyle;
        /**
         * totalCount is stored apart from productList, and nothing keeps it equal to
         * productList.size(). For example, it can be 120 while the list holds 20 items.
         */
        private int totalCount;
        /**
         * productList may be null. Its getter returns the same list instance that was set.
         */
        private List<ProductListBean> productList;
        /**
         * resultTime is kept as a plain string and is never parsed.
         */
        private String resultTime;

        public String getResultTime() {
            return resultTime;
        }

        public void setResultTime(String resultTime) {
            this.resultTime = resultTime;
        }

        public Object getPropertyList() {
            return propertyList;
        }

        public void setPropertyList(Object propertyList) {
            this.propertyList = propertyList;
        }

        public Object getPriceRangeJsonModel() {
            return priceRangeJsonModel;
        }

        public void setPriceRangeJsonModel(Object priceRangeJsonModel) {
            this.priceRangeJsonModel = priceRangeJsonModel;
        }

        public int getShowStyle() {
            return showStyle;
        }

        public void setShowStyle(int showStyle) {
            this.showStyle = showStyle;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Static nested class for a single product entry in productList. Every int field reads 0
         * until it is set.
         */
        public static class ProductListBean {

            /**
             * SPUID and PID are two separate identifiers, and nothing here links them to each
             * other.
             */
            private int SPUID;
            private int PID;
            private int Status;
            private int Render;
            private String DescriptionShort;
            private int Sort;
            /**
             * IsHot and IsMutilColor are int flags rather than booleans, so any integer value is
             * accepted, not only 0 or 1.
             */
            private int IsHot;
            private int SourceType;
            private int IsMutilColor;
            /**
             * UpTime and IntoTime stay as strings, and no date parsing happens in this class.
             */
            private String UpTime;
            private int CategoryID;
            /**
             * Both weights are ints, so they can hold only whole numbers.
             */
            private int PackageWeight;
            private int NetWeight;
            private int FreightMode;
            private String Title;
            private String TitleURL;
            private int CultureID;
            private int Random;
            private String IntoTime;
            /**
             * The accessors get_id and set_id keep the leading underscore of this field's name.
             */
            private String _id;
            /**
             * These Integer lists may be null, and so may their elements. Unboxing an element to
             * int throws NullPointerException if that element is null.
             */
            private List<Integer> Platforms;
            private List<Integer> LeiMuIds;
            private List<Integer> LeiMuLeafIds;
            /**
             * Returned by reference, so any change the caller makes also changes this bean.
             */
            private List<String> Images;

            public int getSPUID() {
                return SPUID;
            }

            public void setSPUID(int SPUID) {
                this.SPUID = SPUID;
            }

            public int getPID() {
                return PID;
            }

            public void setPID(int PID) {
                this.PID = PID;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public int getRender() {
                return Render;
            }

            public void setRender(int Render) {
                this.Render = Render;
            }

            public String getDescriptionShort() {
                return DescriptionShort;
            }

            public void setDescriptionShort(String DescriptionShort) {
                this.DescriptionShort = DescriptionShort;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getIsHot() {
                return IsHot;
            }

            public void setIsHot(int IsHot) {
                this.IsHot = IsHot;
            }

            public int getSourceType() {
                return SourceType;
            }

            public void setSourceType(int SourceType) {
                this.SourceType = SourceType;
            }

            public int getIsMutilColor() {
                return IsMutilColor;
            }

            public void setIsMutilColor(int IsMutilColor) {
                this.IsMutilColor = IsMutilColor;
            }

            public String getUpTime() {
                return UpTime;
            }

            public void setUpTime(String UpTime) {
                this.UpTime = UpTime;
            }

            public int getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(int CategoryID) {
                this.CategoryID = CategoryID;
            }

            public int getPackageWeight() {
                return PackageWeight;
            }

            public void setPackageWeight(int PackageWeight) {
                this.PackageWeight = PackageWeight;
            }

            public int getNetWeight() {
                return NetWeight;
            }

            public void setNetWeight(int NetWeight) {
                this.NetWeight = NetWeight;
            }

            public int getFreightMode() {
                return FreightMode;
            }

            public void setFreightMode(int FreightMode) {
                this.FreightMode = FreightMode;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getTitleURL() {
                return TitleURL;
            }

            public void setTitleURL(String TitleURL) {
                this.TitleURL = TitleURL;
            }

            public int getCultureID() {
                return CultureID;
            }

            public void setCultureID(int CultureID) {
                this.CultureID = CultureID;
            }

            public int getRandom() {
                return Random;
            }

            public void setRandom(int Random) {
                this.Random = Random;
            }

            public String getIntoTime() {
                return IntoTime;
            }

            public void setIntoTime(String IntoTime) {
                this.IntoTime = IntoTime;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public List<Integer> getPlatforms() {
                return Platforms;
            }

            public void setPlatforms(List<Integer> Platforms) {
                this.Platforms = Platforms;
            }

            public List<Integer> getLeiMuIds() {
                return LeiMuIds;
            }

            public void setLeiMuIds(List<Integer> LeiMuIds) {
                this.LeiMuIds = LeiMuIds;
            }

            public List<Integer> getLeiMuLeafIds() {
                return LeiMuLeafIds;
            }

            public void setLeiMuLeafIds(List<Integer> LeiMuLeafIds) {
                this.LeiMuLeafIds = LeiMuLeafIds;
            }

            public List<String> getImages() {
                return Images;
            }

            public void setImages(List<String> Images) {
                this.Images = Images;
            }
        }
    }
}
