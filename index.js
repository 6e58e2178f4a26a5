import React, {Component} from 'react';
import {AppRegistry, Button, NativeModules, TextInput, View} from 'react-native';

const fields = ['userId', 'apiKey', 'phone', 'name', 'idCard'];

class App extends Component {
  state = {};

  render() {
    return (
      <View>
        {fields.map(field => (
          <TextInput key={field} placeholder={field} onChangeText={text => this.setState({[field]: text})} />
        ))}
        <Button title="billrecord" onPress={() => NativeModules.Mx.billrecord(...fields.map(field => this.state[field]))} />
      </View>
    );
  }
}

AppRegistry.registerComponent('solvoVio', () => App);
