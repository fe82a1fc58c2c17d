/*
 * Loads GeoJSON point features from a ZIP asset into a HERE point data source on the map surface
 * and reports back over a Flutter method channel. initTrees creates the data source first, then
 * starts the load on the IO dispatcher. The load reads each file entry as text, turns its features
 * into PointData and adds them to the source in batches on the main thread, posting percent
 * progress as "onProgress". When every entry is done, the Result receives the data source's string
 * form, or an error if any step throws.
 */
package com.here.app.wego

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapSurface
import com.here.sdk.mapview.datasource.DataAttributesBuilder
import com.here.sdk.mapview.datasource.PointData
import com.here.sdk.mapview.datasource.PointDataBuilder
import com.here.sdk.mapview.datasource.PointDataSource
import com.here.sdk.mapview.datasource.PointDataSourceBuilder
import io.flutter.plugin.common.MethodChannel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TressMethodCallHandler(private val context: Context, private val mapSurface: MapSurface) {
  /**
   * Replaced on each createPointDataSource call; adds use safe calls, so while this is null,
   * points are dropped.
   */
  private var dataSource: PointDataSource? = null

  companion object {
    private const val TAG = "TressMethodCallHandler"
  }

  private fun createPointDataSource(dataSourceName: String) {
    dataSource = PointDataSourceBuilder(mapSurface.mapContext)
      .withName(dataSourceName)
      .build()
  }

  /**
   * 加载 ZIP 文件中的点数据。
   * 从 assets 中打开 ZIP 文件，并使用 ZipInputStream 读取内容。
   * 对每个文件进行解析，尝试提取地理点数据。
   * 通过 callback 处理结果。
   */
  private fun loadPoints(
    dataFilePath: String,  // 数据文件的路径
    result: MethodChannel.Result?,  // 结果回调
    channel: MethodChannel
  ) {
    // 启动协程以在后台线程中执行 I/O 操作
    CoroutineScope(Dispatchers.IO).launch {
      try {
        // 从 assets 中打开 ZIP 文件
        val assetFileDescriptor = context.assets.open("flutter_assets/$dataFilePath")
        // 使用 ZipInputStream 解压 ZIP 文件
        val zipInputStream = ZipInputStream(assetFileDescriptor)
        // use closes the ZIP stream, and the asset stream inside it, whether the loop ends or
        // throws.
        zipInputStream.use {

        var entry: ZipEntry? = zipInputStream.nextEntry
        while (entry != null) {
          Log.d(TAG, "Process file :${entry.name}")
          // 跳过目录，只处理文件
          if (!entry.isDirectory) {
            // 使用 BufferedReader 读取整个文件内容
            val content = BufferedReader(InputStreamReader(zipInputStream)).readText()
            // 解析 GeoJSON 内容并添加地理点
            parseGeoJsonAndAddPoints(content, channel)
          }
          // 关闭当前条目，以便继续读取下一个条目
          zipInputStream.closeEntry()
          entry = zipInputStream.nextEntry
        }
        }
        // 在 UI 线程中执行回调
        withContext(Dispatchers.Main) {
          // 成功返回数据源的字符串表示
          result?.success(dataSource.toString())
        }
      } catch (e: Exception) {
        // 在异常情况下记录错误
        Log.e(TAG, "Error loadPoints from:${dataFilePath}, message: ${e.message}", e)
        // 在 UI 线程中执行错误回调
        withContext(Dispatchers.Main) {
          // 返回错误信息
          result?.error("TressMethodCallHandler", "Error loadPoints", e.message)
        }
      }
    }
  }

  /**
   * 解析 GeoJSON 内容并将地理点数据添加到数据源。
   * 解析 GeoJSON 内容，提取地理坐标信息。
   * 使用 DataAttributesBuilder 构建地理位置信息，并将其添加到数据源中。
   */
  private suspend fun parseGeoJsonAndAddPoints(
    jsonContent: String,
    channel: MethodChannel
  ) {
    // Used to post progress calls to the main thread.
    val handler = Handler(Looper.getMainLooper())
    // 解析 GeoJSON 内容为 JSONObject
    val jsonObject = JSONObject(jsonContent)
    val featuresArray = jsonObject.getJSONArray("features")

    // 批量添加的点数据列表
    val pointDataList = mutableListOf<PointData>()
    // One builder is reused for every feature.
    val pointDataBuilder = PointDataBuilder()

    // 遍历每个特征并构建点数据
    for (i in 0 until featuresArray.length()) {
      val feature = featuresArray.getJSONObject(i)
      val geometry = feature.getJSONObject("geometry")
      val coordinates = geometry.getJSONArray("coordinates")
      // GeoJSON stores longitude before latitude, while GeoCoordinates takes latitude first.
      val longitude = coordinates.getDouble(0)
      val latitude = coordinates.getDouble(1)
      // 如果存在第三个坐标值，则使用它，否则默认为 0
      val altitude = if (coordinates.length() > 2) coordinates.getDouble(2) else 0.0
      val geoCoordinates = GeoCoordinates(latitude, longitude, altitude)
      val properties = feature.optJSONObject("properties")
      // 如果没有属性，跳过当前特征
      if (properties == null) continue
      val dataAttributesBuilder = DataAttributesBuilder()
      for (key in properties.keys()) {
        val value = properties.get(key)
        // Values of other types, such as Boolean, Long or nested objects, are not added as
        // attributes.
        when (value) {
          is String -> dataAttributesBuilder.with(key, value)
          is Double -> dataAttributesBuilder.with(key, value)
          is Int -> dataAttributesBuilder.with(key, value.toDouble())
        }
      }
      // 构建点数据并添加到列表中
      val pointData = pointDataBuilder
        .withCoordinates(geoCoordinates)
        .withAttributes(dataAttributesBuilder.build())
        .build()
      pointDataList.add(pointData)

      // 每当积累了指定数量的数据点时，批量添加到数据源中
      if (pointDataList.size == 10000) {
        // 确保在 UI 线程中更新地图
        withContext(Dispatchers.Main) {
          // 批量添加点数据
          dataSource?.add(pointDataList.toList())
          pointDataList.clear()
        }
        // 触发垃圾回收
        System.gc()
        handler.post {
          // Integer division gives a whole percent computed within the current file only.
          channel.invokeMethod("onProgress", (i + 1) * 100 / featuresArray.length())
        }
      }
    }
    // 如果仍有剩余的数据，最后一次批量添加
    if (pointDataList.isNotEmpty()) {
      // No progress is sent for this last batch.
      withContext(Dispatchers.Main) {
        // 批量添加点数据
        dataSource?.add(pointDataList.toList())
        pointDataList.clear()
      }
      // 触发垃圾回收
      System.gc()
    }
  }

  fun dispose() {
    // The field keeps the destroyed source, so adds made after this still go to it.
    dataSource?.destroy()
  }

  /**
   * 在地图上显示树木位置
   */
  fun initTrees(assetName: String, result: MethodChannel.Result?, channel: MethodChannel) {
    // Must come before loading, or the batches are added to an older source or dropped.
    createPointDataSource("TreesDataSource")
    loadPoints(assetName, result, channel)
  }
}
