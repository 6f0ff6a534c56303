package tlz.com.app.ericdress.mvvm.view.popup;

import java.util.Arrays;
import java.util.List;

/**
 * All fields here are public and not final, so any class can replace or edit them, and the change
 * is seen app-wide. Lists built with Arrays.asList have a fixed size: add or remove throws
 * UnsupportedOperationException, while set works. The int arrays are not sorted, so look up IDs
 * with a linear scan, because Arrays.binarySearch would give wrong results. One ID can sit in
 * several lists, for example 480 in the colour-card, hair, rename, size-URL and measure lists, so
 * changing how one ID behaves may mean editing each list that holds it.
 */
public class SelectAieaData {

    /*********************badge Image************************/
    public static List<Integer> CategoryID_text_list = Arrays.asList(new Integer[]{            //只显示文字
            141,    //zh-cn  Label:评论晒图
            142,    //zh-cn  Label:等级图标
            143,    //zh-cn  Label:等级图标-VIP1
            61,     //zh-cn  Label:热销排行
            1013,   //zh-cn  Label:币种
            2232,   //zh-cn  Label:满$20减$3
            2233,   //zh-cn  Label:满$50减$5
    });

    /**
     * This holds the seven IDs of CategoryID_text_list followed by the twelve IDs of
     * CategoryID_hair, 19 in all. The lists are separate, so an ID added to either one is not
     * added here.
     */
    public static List<Integer> CategoryID_image_colorCard = Arrays.asList(new Integer[]{      //显示图片
            141,    //zh-cn  Label:评论晒图
            142,    //zh-cn  Label:等级图标
            143,    //zh-cn  Label:等级图标-VIP1
            61,     //zh-cn  Label:热销排行
            1013,   //zh-cn  Label:币种
            2232,   //zh-cn  Label:满$20减$3
            2233,   //zh-cn  Label:满$50减$5
            426,    //zh-cn 首饰-身体部位(Piercing)
            480,    //zh-cn 分区-A字裙
            481,    //zh-cn 分区-花童
            482,    //zh-cn 分区-Bodycon裙
            484,    //zh-cn 分区-Mermaid裙
            483,    //zh-cn 分区-芭比裙
            428,    //zh-cn 分区-彩色睫毛
            429,    //zh-cn 分区-重工眼线
            430,    //zh-cn 分区-裸妆
            1145,   //zh-cn 分区-猫眼
            427,    //zh-cn 分区-粗眉
            485,    //zh-cn 分区-小混剪
    });


    /**
     * These are the same twelve IDs that end CategoryID_image_colorCard, in the same order.
     */
    public static List<Integer> CategoryID_hair = Arrays.asList(new Integer[]{      //假发图片
            426,    //zh-cn 首饰-身体部位(Piercing)
            480,    //zh-cn 分区-A字裙
            481,    //zh-cn 分区-花童
            482,    //zh-cn 分区-Bodycon裙
            484,    //zh-cn 分区-Mermaid裙
            483,    //zh-cn 分区-芭比裙
            428,    //zh-cn 分区-彩色睫毛
            429,    //zh-cn 分区-重工眼线
            430,    //zh-cn 分区-裸妆
            1145,   //zh-cn 分区-猫眼
            427,    //zh-cn 分区-粗眉
            485     //zh-cn 分区-小混剪
    });

    /**
     * This holds the same 19 IDs as CategoryID_image_colorCard in a different order, for example
     * 426 comes after 1145 here. Each list is kept by hand, so adding or removing an ID in one
     * leaves the other unchanged.
     */
    public static List<Integer> CategoryID_modify_name = Arrays.asList(new Integer[]{          //更换title name
            141,    //zh-cn  Label:评论晒图
            142,    //zh-cn  Label:等级图标
            143,    //zh-cn  Label:等级图标-VIP1
            61,     //zh-cn  Label:热销排行
            1013,   //zh-cn  Label:币种
            2232,   //zh-cn  Label:满$20减$3
            2233,   //zh-cn  Label:满$50减$5
            480,    //zh-cn 分区-A字裙
            481,    //zh-cn 分区-花童
            482,    //zh-cn 分区-Bodycon裙
            484,    //zh-cn 分区-Mermaid裙
            483,    //zh-cn 分区-芭比裙
            428,    //zh-cn 分区-彩色睫毛
            429,    //zh-cn 分区-重工眼线
            430,    //zh-cn 分区-裸妆
            1145,   //zh-cn 分区-猫眼
            426,    //zh-cn 首饰-身体部位(Piercing)
            427,    //zh-cn 分区-粗眉
            485,    //zh-cn 分区-小混剪
    });
    /**
     * This is a single ID rather than a list, and it appears in none of the lists in this class.
     */
    public static int CategoryID_Pregnant_women=  3573;

    /**
     * There are 21 entries, matched by position with Propertie_list_name. For example, index 0
     * "30D Chiffon" pairs with "30D雪纺", and index 20 "Velvet" pairs with "丝绒". Inserting, removing
     * or reordering here without the same change there shifts every later pair.
     */
    public static List<String> Propertie_list=Arrays.asList(new String[]{
        "30D Chiffon",
        "Chiffon",
        "Composite Silk",
        "Elastic Satin",
        "Organza",
        "Satin",
        "Satin Chiffon",
        "Silk Like Satin",
        "Taffeta",
        "Matte Satin",
        "Charmeuse",
        "Elastic Woven Satin",
        "Double FDY Fabric",
        "Beauty Silk",
        "Ice Tulle",
        "Korean Tulle",
        "Organza Satin",
        "Satin Surah",
        "Spandex",
        "Tulle",
        "Velvet",
    });
    /**
     * These are the 21 display names for Propertie_list, in the same order. Some entries, such as
     * "Elastic Satin" and "Satin", repeat the English name unchanged.
     */
    public static List<String> Propertie_list_name=Arrays.asList(new String[]{
            "30D雪纺",
            "雪纺",
            "复合仿真丝",
            "Elastic Satin",
            "欧根纱",
            "Satin",
            "缎面雪纺",
            "Silk Like Satin",
            "塔夫绸",
            "厚缎",
            "仿真丝弹力色丁",
            "弹力色丁",
            "双层四面弹",
            "美人丝",
            "冰纱",
            "韩国纱",
            "欧根缎",
            "斜纹缎",
            "氨纶",
            "网纱",
            "丝绒",
    });
    /**
     * * 假发
     */
    public static List<String> Propertie_hair_list=Arrays.asList(new String[]{
            "Human Hair",
            "Remy Human Hair",
            "Synthetic Hair",
    });
         /**
        * * 假发
        */
        public static List<String> Propertie_hair_list_value=Arrays.asList(new String[]{
                "真人发",
                "顺发",
                "混合发",
                "化纤发",
        });

    /**
     * 查看尺码表的分区categoryID  ＝＝＝＝＝＝＝＝＝＝＝＝＝
     */
    public static int[]  SIZE_DETAILS_URL_CATEGORYIDS={
            480,    //终端地址，分区－A字裙
            481,    //花童&派对派对裙
            482,    //终端地址，分区－Bodycon裙
            483,    //终端地址，分区－芭比裙
            484,    //终端地址，分区－Mermaid裙
            429,    //终端地址，分区－重工眼线
            1145,   //终端地址，分区－猫眼
            426,    //终端地址，分区－穿环
            1013,   //终端地址，分区-新娘配饰-皮鞋
            141,    //终端地址，分区－评论晒图
            142,    //终端地址，分区－等级图标
            61,     //终端地址，分区－芭比搭配
            143,    //终端地址，分区－等级图标-VIP1
            282,    //Label: 国庆周边
            32,     //分眼影
            5,      //染色
            6,      //底妆
            7,      //脸颊
            8,      //唇部
            27,     //美甲API对应ID
            776,    //美图后继-帽子
            777,    //美图后继-披肩
            778,    //美图后继-发卡/发夹
            779,    //美图后继-戒指
            780,    //美图后继-头饰/冠
            781,    //美图后继-纹身
            782,    //美图后继-战袍
            48,     //美图后继-眼镜
    };

    /**
     * 查看尺码表的分区categoryID  ＝＝＝＝＝＝＝＝＝＝＝＝＝
     */
    public static int[]  SIZE_DETAILS_LOCAL_CATEGORYIDS={
            71,//类别－紧身裙
            72,//类别－传统礼服（旧）
            73,//类别－婚纱
            74,//类别－小礼服
            75,//类别－圆摆裙
            76,//类别－传统礼服（新）
            77,//类别－吸婚纱
            78,//类别－夏款礼服
            79,//类别－春款礼服
            80,//类别－冬季礼服
            81,//类别－秋季礼服1
            82,//类别－秋季礼服2
            84,//类别－长款成衣
            85,//类别－裙子
            86,//类别－鞋子
            87,//类别－成长礼品
            88,//类别－派对清仓
            89,//类别－虚拟礼服
            90,//类别－玫瑰花拖尾
            91,//类别－清凉翻毛
            92,//类别－摄影
            93,//类别－摄影-儿童
            94,//类别－摄影-Pregnant Women
            95,//类别－摄影-孕妇照
            96,//类别－摄影-樱花树下
            97,//类别－摄影-海边
            98,//类别－摄影-成衣
            99,//类别－摄影-裙子
            100,//类别－摄影-鞋子
            101,//类别－摄影-成长礼品
            102,//类别－摄影-婚纱
            103,//类别－摄影-传统礼服
            104,//类别－摄影-虚拟礼服
            105,//类别－摄影-玫瑰花拖尾
            106,//类别－摄影-清凉翻毛
            107,//类别－摄影-派对
            108,//类别-清仓-1.沙滩度假
            109,//类别-清仓-2.摄影清仓
            658,//类别－情侣装
            906,//类别－飞行运动
            905,//类别－武打运动
            811,//zh-cn	兔子装尺码表
            2222,//zh-cn	水上运动尺码表
            2223,//zh-cn	滑雪运动尺码表
            661,//zh-cn	隐形内衣露背胸贴3侧边
            662,//zh-cn	隐形内衣露背胸贴3上方
            1011//zh-cn  类别-发箍

    };



    /**
     * 显示衡量方式icon
     */
    public static int[] SHOW_MEASURE = {
            480,    //zh-cn	分区-A字裙
            481,    //分区-花童
            482,    //分区-Bodycon裙
            483,    //分区-芭比裙
            484,    //zh-cn	分区-Mermaid裙
            429,    //重工眼线
            1145,   //猫眼
            426,    //zh-cn	首饰-身体部位(Piercing)
    };

    /**
     * Banner 比例 1:1
     */
    public static int[] TERMINAL_BANNER_PROPORTION_1_1 = {
            5,      // zh-cn	分区-染色
            6,      // zh-cn	分区-底妆
            7,      // zh-cn	分区-脸颊
            8,      // zh-cn	分区-唇部
            27,	    // zh-cn	分区-美甲
            776,	// zh-cn	分区-美图后继-帽子
            777,	// zh-cn	分区-美图后继-披肩
            778,	// zh-cn	分区-美图后继-发卡/发夹
            779,	// zh-cn	分区-美图后继-戒指
            780,	// zh-cn	分区-美图后继-头饰/冠
            781,	// zh-cn	分区-美图后继-纹身
            782,	// zh-cn	分区-美图后继-战袍
            783,	// zh-cn	分区-美图后继-手袋
            784,	// zh-cn	分区-美图后继-披肩
            785,	// zh-cn	分区-美图后继-发带/发圈
            786,	// zh-cn	分区-美图后继-首饰
            787,	// zh-cn	分区-美图后继-领带
            788,	// zh-cn	分区-美图后继-耳环
            789,	// zh-cn	分区-美图后继-项链
            790,	// zh-cn	分区-美图后继-领巾
            791,	// zh-cn	分区-后继-手套
            792,	// zh-cn	分区-饰品(手镯，钥匙扣等）
            772,    // zh-cn	分区－新闻API对应ID 媒体采访transform
            773,    // zh-cn	分区－新闻API对应ID  Jusstpin锐评新闻
            774,    // zh-cn	分区－新闻API对应ID 转载报道
            775,    // zh-cn	分区－新闻API对应ID 媒体迪拜评测（转载）
            60,     // zh-cn	分区－SVIP
            769,    // zh-cn	分区-新闻API对应ID 2016-10虚拟奥斯卡颁奖典礼（每年10月第一周）
            770,    // zh-cn	分区－新闻API对应ID 2016-11欧美盛装摄影大赛第三季最新晒图
            771,    // zh-cn	分区－新闻API对应ID 2016-11欧洲龙舟赛最新晒图
            49,	    // zh-cn	分区-情侣装
            295,	// zh-cn	分区－Style 红地毯
            296,	// zh-cn	分区－Style 清新可爱
            297,	// zh-cn	分区－Style 自然俏皮
            298,	// zh-cn	分区－Style 温婉仙美
            299,	// zh-cn	分区－Style 灰姑娘
            300,	// zh-cn	分区－Style 梦幻田园
            301,	// zh-cn	分区－Style 白雪公主
            302,	// zh-cn	分区－Style 其他美型
            303,	// zh-cn	分区－Style 知性优雅
            1546,	// zh-cn	孕婴童
            132,	// zh-cn	配饰-领带
            903,	// zh-cn	配饰-眼镜
            188,	// zh-cn	配饰-丝巾
            171,	// zh-cn	配饰-手袋
            167,	// zh-cn	配饰-戒指
            195,	// zh-cn	配饰-钥匙扣
            165,	// zh-cn	配饰-发箍
            30,	    // zh-cn	分眼影
            31,	    // zh-cn	底妆-粉底液
            32,	    // zh-cn	底妆-防水粉底
            33,	    // zh-cn	底妆-遮瑕膏
            34,	    // zh-cn	底妆-隔离防晒
            35,	    // zh-cn	底妆-粉饼
            36,	    // zh-cn	底妆-散粉
            37,	    // zh-cn	修颜-贴脸-定妆水
            38,	    // zh-cn	修颜-贴脸-提亮液
            816,	// zh-cn	修颜-妆容-鼻侧影
            355,	// zh-cn	包装用品-礼品盒
            817,	// zh-cn	修颜-锁妆-持妆喷雾
            818,	// zh-cn	修颜-锁妆-定妆粉饼
            138,	// zh-cn	分区－2) 配饰-饰品
            139,	// zh-cn	分区－3) 配饰-首饰
            1597,	// zh-cn	饰品
            304,	// zh-cn	分区－美甲配件
            656,	// zh-cn	工具/用品
            40,	    // zh-cn	粉彩腮红
            41,	    // zh-cn	玻璃红晕
            43,	    // zh-cn	立体双色修容
            44,	    // zh-cn	明亮高光珠光
            46,	    // zh-cn	水晶发光提亮
            42,	    // zh-cn	立体丝绒修容
            652,	// zh-cn	清洁工具
            14,	    // zh-cn	眼部-眼影套装
            15,	    // zh-cn	眼部-烟熏系列
            16,	    // zh-cn	眼部-裸妆系列
            17,	    // zh-cn	眼部-烟熏系列
            18,	    // zh-cn	眼部-五彩系列
            20,	    // zh-cn	眼部-遮瑕膏/修容粉
            808,	// zh-cn	单品/修容-眉影
            809,	// zh-cn	单品/修容--打底/提亮
            810,	// zh-cn	单品/修容-高光
            813,	// zh-cn	单品/修容-底妆粉类
            814,	// zh-cn	单品/修容-修容
            19,	    // zh-cn	眼部-眼影笔
            21,	    // zh-cn	眉部-眉粉
            22,	    // zh-cn	眉部-眉笔
            23,	    // zh-cn	眉部-眉刷/梳
            24,	    // zh-cn	眉部-美眉工具
            25,	    // zh-cn	眉部-分眼影
            52,	    // zh-cn	分区－身体彩绘， 对应度身定制彩绘
            53,	    // zh-cn	分区－身体彩绘， 对应下拉筛选分区彩绘
            54,	    // zh-cn	分区－礼品， 对应下拉筛选分区礼品
            1120,	// zh-cn	分区－帽子
            1865,	// zh-cn	分区/加拿大日 OOTD
            1867,	// zh-cn	分区/习大大访德 OOTD
            1879,	// zh-cn	分区/法国警方查封恐怖分子OOTD2
            2003,	// zh-cn	分区/广西运动会
            2056,	// zh-cn	分区/幻影成真N嫁衣
            2060,	// zh-cn	分区/现实与梦想 配色N系列
            304,	// zh-cn	分区/美甲配件
            65,	    // zh-cn	sizeType: 美容霜  滑雪
            183,	// zh-cn	sizeType: 甜心臀垫（运动）
            184,	// zh-cn	sizeType: 同心圆水上运动
            185,	// zh-cn	sizeType: 夏日服装 (白，粉，橘)
            186,	// zh-cn	sizeType: 夏日服装 (绿，玫红，天蓝)
            187,	// zh-cn	sizeType: 夏日服装 (透视)
            189,	// zh-cn	sizeType: 夏日服装 (双面穿)
            190,	// zh-cn	sizeType: 夏日服装 (缨)
            191,	// zh-cn	sizeType: 夏日服装 (海马)
            192,	// zh-cn	sizeType: 夏日服装 (防晒服)
            193,	// zh-cn	sizeType: 夏日服装 (夏日裙)
            234,	// zh-cn	sizeType: 大V推荐
            2202,	// zh-cn	分区/夏之风情
            433,	// zh-cn	分区/清新裸妆
            434,	// zh-cn	分区/莓瞳二代
            435,	// zh-cn	分区/霓彩反转
            436,	// zh-cn	分区/妖娆猫眼
            637,    // zh-cn	分区/谁动了我的瞳孔
    };

    /**
     * Banner 比例 4：3
     */
    public static int TERMINAL_BANNER_PROPORTION_4_3[] = {
            294,	// zh-cn	分区压轴
            655,	// zh-cn	分区-美图后继-面部彩绘
            282,	// zh-cn	Label: 国庆周边
    };


    /**
     * Banner 按库存尺码显示
     */
    public static int[] TERMINAL_BANNER_LIMIT_SIZE_ID={
            4349,//（新娘配饰-皮鞋）亲子鞋包
            7611,//（新娘配饰-皮鞋）成长鞋羽
    };
}
