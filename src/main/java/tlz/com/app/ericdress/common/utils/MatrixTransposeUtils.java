/*
 * Rearranges a flat list of strings, read as an m-row by n-column matrix, into its transpose, and
 * writes the result back into the same list. changeList splits the list into rows of n elements.
 * Transpose copies cell [i][j] to [j][i] in a new n-by-m array. changeArray flattens that array
 * row by row, and the original list is cleared and refilled with the result. isContainer is a
 * separate linear search over an int array.
 */
package tlz.com.app.ericdress.common.utils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class MatrixTransposeUtils {


    /**
     * 将一个List转置。例如一个List是{1.2.3.4.5.6.7.8},m为2、n为4时，转置后为：
     * {1.5.2.6.3.7.4.8}
     * @param myData   要转置的List
     * @param m        List转置之前行数
     * @param n        List转置之前的列数
     */
    public static void transpose(List<String> myData, int m, int n) {
        // myData.size() must equal m*n, otherwise a short or missing row makes Transpose index
        // past an array. Example: {a,b,c,d,e,f} with m=2 and n=3 gives rows [a,b,c] and [d,e,f],
        // then [a,d], [b,e], [c,f], so the list becomes a,d,b,e,c,f.
        if (myData == null) {
            throw new RuntimeException("列表不能为null");
        }
        String[][] temp = changeList(myData, n);
        // Builds a 2-D array with n rows of m columns each.
        String[][] result = (String[][]) Array.newInstance(String.class, n, m);
        Transpose(temp, m, n, result);
        // The rows in temp are separate arrays made by toArray, so clearing the list loses no
        // data. The caller's list object is filled in place.
        myData.clear();
        myData.addAll(changeArray(result));
    }
    private static void Transpose(String[][] Matrix, int m, int n, String[][] MatrixC) {
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                MatrixC[j][i] = Matrix[i][j];
            }
        }
    }

    /**
     * Splits the list into rows of `row` elements, defaulting to 20 when row is null or below 1.
     * listLength / Row is integer division, so ceil has no effect and ye is its floor. The else
     * branch adds 1 for a partial row. Example: 10 items with row 4 gives a remainder of 2 and ye
     * = 3, so the rows are [0,4), [4,8) and [8,10). An empty list gives zero rows.
     */
    public static String[][] changeList(List object, Integer row) {
        String[][] arrList;
        Integer Row = 20;   //默认大小
        if (row != null && row >= 1) {
            Row = row;
        }
        int listLength = object.size();
        //判断能否整分
        int yuShu = listLength % Row;
        if (yuShu == 0) {
            int ye = (int) Math.ceil(listLength / Row);
            arrList = new String[ye][];
            for (int i = 0; i < arrList.length; i++) {
                if(arrList.length == 1){
                    arrList[i] =  ((List<String>) object.subList(0, listLength)).toArray(new String[listLength]);
                }else if (i == arrList.length - 1) {
                    arrList[i] = ((List<String>) object.subList(Row * i, listLength)).toArray(new String[listLength - Row * i]);
                } else {
                    arrList[i] = ((List<String>) object.subList(Row * i, (i + 1) * Row)).toArray(new String[Row]);
                }
            }
            return arrList;
        } else {
            int ye = (int) Math.ceil(listLength / Row) + 1;
            arrList = new String[ye][];
            for (int i = 0; i < arrList.length; i++) {
                if(arrList.length == 1){
                    arrList[i] =  ((List<String>) object.subList(0, listLength)).toArray(new String[listLength]);
                }else
                if (i == arrList.length - 1) {
                    arrList[i] = ((List<String>) object.subList(Row * i, listLength)).toArray(new String[listLength - Row * i]);
                } else {
                    arrList[i] = ((List<String>) object.subList(Row * i, (i + 1) * Row)).toArray(new String[Row]);
                }
            }
            return arrList;
        }

    }


    /**
     * Flattens row-major and allows rows of different lengths.
     */
    private static List<String> changeArray(String[][] arrays) {
        List<String> temp = new ArrayList<String>();
        for (int x = 0; x < arrays.length; x++) {
            for (int y = 0; y < arrays[x].length; y++) {
                temp.add(arrays[x][y]);
            }
        }
        return temp;
    }

    /**
     * Stops at the first match. An empty array returns false.
     */
    public static boolean isContainer(int[] array,int value) {
        boolean tag = false;
        for (int num : array) {
            if (num == value) {
                tag = true;
                break;
            }
        }
        return tag;
    }



}
